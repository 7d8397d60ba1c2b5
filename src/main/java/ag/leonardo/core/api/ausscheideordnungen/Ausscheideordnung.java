package ag.leonardo.core.api.ausscheideordnungen;

import ag.leonardo.core.api.type.Gender;

/**
 * Ausscheideordnung einer technischen Grundlage
 */
public class Ausscheideordnung {

    private final int omegaMale;
    private final int omegaFemale;

    public Ausscheideordnung(int omegaMale, int omegaFemale) {
        this.omegaMale = omegaMale;
        this.omegaFemale = omegaFemale;
    }

    /**
     * @return das Schlussalter der Tafel für dieses Geschlecht
     */
    public int getOmega(Gender gender) {
        // Every value other than FEMALE, including null, yields the male omega.
        return gender == Gender.FEMALE ? omegaFemale : omegaMale;
    }
}
