/*
 * Loads the rent table from the classpath with JAXB, building a new context and unmarshalling
 * afresh on each call, and turns read failures into an IllegalStateException with the cause kept.
 */
package ag.leonardo.core.api.utils;

import ag.leonardo.core.api.rentenTable.RentenTable;
import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;

import java.io.IOException;
import java.io.InputStream;

public class JaxbService {

    private JaxbService() {
        // Nur statische Methoden, kein Instanziieren
    }

    /**
     * Liest die Rententabelle (Ressource rentenTable.xml) mit JAXB ein.
     */
    public static RentenTable getRentenTable() {
        // The leading slash resolves from the classpath root, not from JaxbService's package.
        try (InputStream in = JaxbService.class.getResourceAsStream("/rentenTable.xml")) {
            return (RentenTable) JAXBContext.newInstance(RentenTable.class).createUnmarshaller().unmarshal(in);
        } catch (JAXBException | IOException e) {
            throw new IllegalStateException("Rententabelle kann nicht gelesen werden", e);
        }
    }
}
