/*
 * Declares an empty type with no fields, constructors or methods.
 */
package capp_01_0_1;

public class InfoCicloFixo {
}
