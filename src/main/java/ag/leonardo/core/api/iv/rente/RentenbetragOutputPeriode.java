package ag.leonardo.core.api.iv.rente;

import java.util.Calendar;
import java.util.List;

/**
 * Eine Periode des Rentenverlaufs mit den Renten aller beteiligten Personen
 */
public interface RentenbetragOutputPeriode {

    Calendar getVon();

    /**
     * The last day is inclusive, e.g. 2018-12-31 before a period starting 2019-01-01.
     */
    Calendar getBis();

    Integer getIvGrad();

    Integer getAnteilErwerb();

    List<Rente> getRenten();
}
