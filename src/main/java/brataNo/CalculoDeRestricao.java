/*
 * Declares a single check that reports whether a set of machining parameters satisfies one
 * constraint.
 */
package brataNo;

import velraRix.TecnologiaDeUsinagem;

public interface CalculoDeRestricao 
{
    boolean restricaoSatisfeita(TecnologiaDeUsinagem parametros);
}
