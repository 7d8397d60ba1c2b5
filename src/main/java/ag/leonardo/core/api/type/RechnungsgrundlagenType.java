package ag.leonardo.core.api.type;

/**
 * Die angebotenen technischen Grundlagen
 */
public enum RechnungsgrundlagenType {
    /**
     * Every constant needs a case in RechnungsgrundlageService.getAusscheideordnung.
     */
    BVG_2020,
    VZ_2020
}
