/*
 * Mutable input for one IV-grade period; the tests expect it to run until the next period's von,
 * e.g. 2016-02-01 to 2016-02-29.
 */
package ag.leonardo.core.api.iv.rente;

import java.util.Calendar;

/**
 * Eine Periode mit IV-Grad ab dem Datum von
 */
public class IvRenteInputRentenbetragPeriode {

    private Calendar von;
    /**
     * May be null; the tests expect a rent of 0 for such a period.
     */
    private Integer ivGrad;
    // stufenloses System: Rententeil nach Rententeil.getAnteil
    private Boolean stufenlos;
    /**
     * In the tests a female insured gets the partner rent only where this is 1, not 0.
     */
    private Integer anteilErwerb;

    public Calendar getVon() {
        return von;
    }

    public void setVon(Calendar von) {
        this.von = von;
    }

    public Integer getIvGrad() {
        return ivGrad;
    }

    public void setIvGrad(Integer ivGrad) {
        this.ivGrad = ivGrad;
    }

    public Boolean getStufenlos() {
        return stufenlos;
    }

    public void setStufenlos(Boolean stufenlos) {
        this.stufenlos = stufenlos;
    }

    public Integer getAnteilErwerb() {
        return anteilErwerb;
    }

    public void setAnteilErwerb(Integer anteilErwerb) {
        this.anteilErwerb = anteilErwerb;
    }
}
