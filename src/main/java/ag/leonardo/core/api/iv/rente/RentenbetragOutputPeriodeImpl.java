/*
 * Mutable holder for one output period, filled through the setters.
 */
package ag.leonardo.core.api.iv.rente;

import java.util.Calendar;
import java.util.List;

public class RentenbetragOutputPeriodeImpl implements RentenbetragOutputPeriode {

    private Calendar von;
    /**
     * Returned as stored, and IvRentenRechner.conditionallyRemoveRow2004 moves it in place with
     * setTime, so each period needs its own Calendar or a merge would shift other periods too.
     */
    private Calendar bis;
    private Integer ivGrad;
    private Integer anteilErwerb;
    /**
     * One Rente per person; a null amount marks a person without rent in this period.
     */
    private List<Rente> renten;

    @Override
    public Calendar getVon() {
        return von;
    }

    public void setVon(Calendar von) {
        this.von = von;
    }

    @Override
    public Calendar getBis() {
        return bis;
    }

    public void setBis(Calendar bis) {
        this.bis = bis;
    }

    @Override
    public Integer getIvGrad() {
        return ivGrad;
    }

    public void setIvGrad(Integer ivGrad) {
        this.ivGrad = ivGrad;
    }

    @Override
    public Integer getAnteilErwerb() {
        return anteilErwerb;
    }

    public void setAnteilErwerb(Integer anteilErwerb) {
        this.anteilErwerb = anteilErwerb;
    }

    @Override
    public List<Rente> getRenten() {
        return renten;
    }

    public void setRenten(List<Rente> renten) {
        this.renten = renten;
    }
}
