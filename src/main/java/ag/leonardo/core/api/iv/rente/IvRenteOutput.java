/*
 * Calculation result with a single method, so a lambda can implement it.
 */
package ag.leonardo.core.api.iv.rente;

import java.util.List;

@FunctionalInterface
public interface IvRenteOutput {

    List<RentenbetragOutputPeriode> getPerioden();
}
