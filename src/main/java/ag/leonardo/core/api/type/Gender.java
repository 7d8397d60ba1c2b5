/*
 * Sex that picks Ausscheideordnung's omega; only FEMALE selects the female value.
 */
package ag.leonardo.core.api.type;

public enum Gender {
    MALE,
    FEMALE
}
