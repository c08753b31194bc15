/*
 * Integer counter that starts at zero; increments run under the instance lock.
 */
package brataNo;

class Contador
{
    int i = 0;
    int getValor(){return i;}
    synchronized void incrementa(){i++;}
}
