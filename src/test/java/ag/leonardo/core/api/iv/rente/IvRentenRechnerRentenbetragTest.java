package ag.leonardo.core.api.iv.rente;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class IvRentenRechnerRentenbetragTest {

    @Test
    void rentenverlaufDesBeispiels() {
        // volle Rente 2015: 1500 / 0.75 = 2000; angepasst 2019 um 0.85%, 2021 um 0.84%, 2023 um 2.51%, 2025 um 2.86%
        assertEquals(List.of(
                "2015-01-01 2018-12-31 60 [1500, 450, 600]",
                "2019-01-01 2019-12-31 60 [1513, 454, 605]",
                "2020-01-01 2020-12-31 80 [2017, 605, 807]",
                "2021-01-01 2022-12-31 80 [2034, 610, 814]",
                "2023-01-01 2024-12-31 80 [2085, 626, 834]",
                "2025-01-01 2028-05-31 80 [2145, 644, 858]",
                "2028-06-01 2029-12-31 80 [2145, 644, null]",
                "2030-01-01 2035-03-31 80 [2145, null, null]",
                "2035-04-01 2090-03-14 80 [2145, null, null]"), zeilen(Beispiel.beispielInput()));
    }

    /**
     * Eine Zeile pro Periode: von, bis, IV-Grad und die Renten aller Personen
     */
    static List<String> zeilen(IvRenteInputRentenbetrag input) {
        return new IvRentenRechnerRentenbetrag().getRenten(input).getPerioden().stream()
                .map(p -> String.format("%tF %tF %s %s", p.getVon(), p.getBis(), p.getIvGrad(),
                        p.getRenten().stream().map(Rente::getBetrag).toList()))
                .toList();
    }
}
