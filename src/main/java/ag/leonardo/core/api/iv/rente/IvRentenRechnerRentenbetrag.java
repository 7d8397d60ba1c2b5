/*
 * Computes invalidity pension amounts per period for an insured person, a partner and children,
 * starting from a known pension amount, invalidity degrees per start date and indexing settings.
 * getRenten first fills the instance fields (persons, AHV date, first period start, yearly
 * full-pension list) and returns an output whose periods are built from those fields only when
 * that output is evaluated. Period building collects all dates at which an amount can change,
 * sorts and trims them, and turns each span into a period. For each period it derives the pension
 * share from the invalidity degree, scales the yearly full pension by it, and derives the partner
 * (30%) and child (40%) amounts from the result.
 */
package ag.leonardo.core.api.iv.rente;

import ag.leonardo.core.api.ausscheideordnungen.Ausscheideordnung;
import ag.leonardo.core.api.iv.rente.berechnungsvorschriftenbsv.Rententeil;
import ag.leonardo.core.api.mapper.GenderMapper;
import ag.leonardo.core.api.rentenTable.RentenDataRowType;
import ag.leonardo.core.api.rentenTable.RentenTable;
import ag.leonardo.core.api.services.RechnungsgrundlageService;
import ag.leonardo.core.api.type.RechnungsgrundlagenType;
import ag.leonardo.core.api.utils.DateUtils;
import ag.leonardo.core.api.utils.JaxbService;
import ag.leonardo.core.rente.IvRentenRechner;
import ag.leonardo.core.rente.RenteImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class IvRentenRechnerRentenbetrag extends IvRentenRechner {

    /**
     * Rows of the pension table loaded in the constructor, each holding a year, a percentage
     * change and an amount. getRentenFullYearsList indexes it by year minus the first row's year,
     * so it expects one row per consecutive year in ascending order.
     */
    private List<RentenDataRowType> rentenGrundlagenList;

    /**
     * Reset and then possibly set by collectAllDates when it inserts date2004 itself;
     * createPerioden reads it afterwards to decide whether conditionallyRemoveRow2004 runs.
     */
    private boolean date2004Added;

    // diese Objekte werden immer wieder benötigt und sind daher auf Klassenebene definiert
    private Person versichertePerson;
    private Person partner;
    private List<Person> kinder;
    private Calendar ahvVersichtertePerson;
    /**
     * Full (100%) pension per year. Index 0 is the accident year, or the last table year if the
     * accident lies later. Filled by getRentenFullYearsList and read by getBetrag.
     */
    private ArrayList<RentenDataRowType> rentenFullYearsList;
    /**
     * Start of the first input period. It selects the share rules that getRentePart applies to
     * every period before AHV age, and it fixes the year in which the known amount is converted to
     * a full pension.
     */
    private Calendar erstesVonDatum;

    /**
     * Loads the pension table once per instance; all later calculations read its rows through
     * rentenGrundlagenList.
     */
    public IvRentenRechnerRentenbetrag() {
        RentenTable table = JaxbService.getRentenTable();
        // übernimmt die darin enthaltenen Daten in Liste rentenGrundlagenList.
        rentenGrundlagenList = table.getRentenDataRow();
    }

    /**
     * Returns a person of type insured, or null if there is none; with several such persons,
     * findAny does not fix which one is returned.
     */
    private static Person getVersichertePerson(List<Person> beteiligtePersonen) {
        return beteiligtePersonen.stream().
                filter(p -> Person.Typ.VERSICHERTE_PERSON.equals(p.getTyp()))
                .findAny().orElse(null);
    }

    private static Person getPartner(List<Person> beteiligtePersonen) {
        return beteiligtePersonen.stream().
                filter(p -> Person.Typ.PARTNER.equals(p.getTyp()))
                .findAny().orElse(null);
    }

    /**
     * Returns the children in input order; the result is never null but may be empty.
     */
    private static List<Person> getKinder(List<Person> beteiligtePersonen) {
        return beteiligtePersonen.stream().
                filter(p -> Person.Typ.KIND.equals(p.getTyp()))
                .toList();
    }

    /**
     * Finds the degree valid on von by scanning from the last period backwards, skipping periods
     * without a start, and returning the first period starting on or before von. With periods
     * 2010-01-01 (50) and 2015-06-01 (70): von 2016-01-01 gives 70, 2012-03-01 gives 50 and
     * 2009-01-01 gives null. This relies on the periods being listed in ascending order.
     */
    private static Integer getIvGradFromInput(IvRenteInputRentenbetrag input, Calendar von) {
        List<IvRenteInputRentenbetragPeriode> inputPeriods = input.getRentenbetragInputPerioden();
        for (int i = inputPeriods.size()-1 ; i >= 0;  i--){
            Calendar periodDate = inputPeriods.get(i).getVon();
            if (periodDate != null && !von.before(periodDate))
                return inputPeriods.get(i).getIvGrad();
        }
        return null;
    }

    /**
     * Same backward search for the stepless flag. It returns false when no period has started by
     * von, but may return null if the matching period holds null.
     */
    private static Boolean getStufenlosFromInput(IvRenteInputRentenbetrag input, Calendar von) {
        List<IvRenteInputRentenbetragPeriode> inputPeriods = input.getRentenbetragInputPerioden();
        for (int i = inputPeriods.size()-1 ; i >= 0;  i--){
            Calendar periodVon = inputPeriods.get(i).getVon();
            if (periodVon != null && !von.before(periodVon))
                return inputPeriods.get(i).getStufenlos();
        }
        return false;
    }

    /**
     * Same backward search for the share of gainful employment; returns null when no period has
     * started by von.
     */
    private static Integer getAnteilerwerbFromInput(IvRenteInputRentenbetrag input, Calendar von) {
        List<IvRenteInputRentenbetragPeriode> inputPeriods = input.getRentenbetragInputPerioden();
        for (int i = inputPeriods.size()-1 ; i >= 0;  i--){
            Calendar periodDate = inputPeriods.get(i).getVon();
            if (periodDate != null && !von.before(periodDate))
                return inputPeriods.get(i).getAnteilErwerb();
        }
        return null;
    }

    /**
     * Quarter from 40, half from 50, three quarters from 60 and full from 70; for example 65 gives
     * 0.75. ivGrad must not be null, which getRentePart checks before calling.
     */
    private static double getRentePartOnStartAb2004(Integer ivGrad) {
        if (ivGrad < 40.0F) return 0.0;
        if (ivGrad < 50.0F) return 0.25;
        if (ivGrad < 60.0F) return 0.50;
        if (ivGrad < 70.0F) return 0.75;
        return 1.0;
    }

    /**
     *  Setzt die volle Rente in der Liste fullYearsList für das Jahr, in welchem sie erstmals
     *  ausbezahlt wird, und schreibt sie für die folgenden Jahre fort.
     *
     * @param fullYearsList
     * @param rente
     * @param year
     * @param utCal
     */
    private static void updateRenteFullYearsList(List<RentenDataRowType> fullYearsList,
                                                 float rente, int year, Calendar utCal) {
        // Position of year counted from the accident year. year must not lie before that year, and
        // years beyond the list are clamped to the last entry.
        int offset = year - utCal.get(Calendar.YEAR);
        if (offset >= fullYearsList.size())
            offset = fullYearsList.size()-1; 			// In diesen Fällen wird der letzte Eintrag verwendet.
        int len = fullYearsList.size();
        fullYearsList.get(offset).setBetrag(rente);   // volle Rente im Startjahr
        // passt den Rentenbetrag für die folgenden Jahre an:
        for (int i = offset+1; i < len; i++) {
            float betrag = fullYearsList.get(i-1).getBetrag();
            float change = 1.0f + fullYearsList.get(i).getChange()/100.0f;
            betrag = betrag * change;
            fullYearsList.get(i).setBetrag(betrag);
        }
    }

    @Override
    public IvRenteOutput getRenten(IvRenteInputRentenbetrag input) {
        // Because the lambda reads the fields only when it is evaluated, another getRenten call on
        // this instance before then replaces the state that the first output sees.
        initializeObjects(input);
        return () -> createPerioden(input);
    }

    private void initializeObjects(IvRenteInputRentenbetrag input) {
        versichertePerson = getVersichertePerson(input.getBeteiligtePersonen());
        partner = getPartner(input.getBeteiligtePersonen());
        kinder = getKinder(input.getBeteiligtePersonen());
        ahvVersichtertePerson = versichertePerson == null ? null : AHValter.getCalendar(versichertePerson.getGeschlecht(), versichertePerson.getGeburtsdatum());
        // Requires at least one input period.
        erstesVonDatum =  input.getRentenbetragInputPerioden().get(0).getVon();
        // Must come last: getRentenFullYearsList calls getRentePart, which needs
        // versichertePerson, ahvVersichtertePerson and erstesVonDatum to be set above.
        rentenFullYearsList = getRentenFullYearsList(input);
    }

    /**
     * Each sorted date starts a period that ends one day before the next date, so n dates give n-1
     * periods and the last date only closes the final one. For example, dates 2015-03-01,
     * 2018-01-01 and 2040-05-10 give 2015-03-01..2017-12-31 and 2018-01-01..2040-05-09.
     */
    private List<RentenbetragOutputPeriode> createPerioden(IvRenteInputRentenbetrag input) {
        List<Date> dates = collectAllDates(input);
        List<RentenbetragOutputPeriode> perioden = new ArrayList<>();
        int index = 0;
        for (Date d : dates) {
            if (index == dates.size()-1)
                break;
            // index is advanced before use, so dates.get(index) is the date after d.
            index++;
            RentenbetragOutputPeriodeImpl outputPeriode = new RentenbetragOutputPeriodeImpl();
            perioden.add(outputPeriode);
            //
            Calendar von = DateUtils.getCalendarFrom(d);
            outputPeriode.setVon(von);
            //
            Calendar bis = DateUtils.getCalendarFrom(dates.get(index));
            bis.add(Calendar.DAY_OF_MONTH, -1);
            outputPeriode.setBis(bis);
            //
            Integer ivGrad = getIvGradFromInput(input, von);
            outputPeriode.setIvGrad(ivGrad);
            //
            Integer anteilErwerb = getAnteilerwerbFromInput(input, von);
            outputPeriode.setAnteilErwerb(anteilErwerb);
            //
            List<Rente> renten = createRenten(von, input);
            outputPeriode.setRenten(renten);
        }
        // Runs only when collectAllDates inserted date2004 itself, not when the date came from the
        // input.
        if (date2004Added) {
            conditionallyRemoveRow2004(perioden);
        }
        return perioden;
    }

    /**
     * Entries appear in order: insured person, then the partner if present, then one entry per
     * child. Partner and child entries are added with a null amount when not eligible, so every
     * period lists the same persons.
     */
    private List<Rente> createRenten(Calendar von, IvRenteInputRentenbetrag input) {
        List<Rente> renten = new ArrayList<>();
        IvRenteInputDynamisierung dynamisierungInfo = input.getDynamisierung();

        Boolean stufenlos = getStufenlosFromInput(input, von);
        Integer ivGrad = getIvGradFromInput(input, von);
        double rentePart = getRentePart(ivGrad, von, stufenlos);
        Float betrag = getBetrag(dynamisierungInfo, von, rentePart, input.getUnfalltag());

        RenteImpl rente = new RenteImpl();
        rente.setPerson(versichertePerson);
        rente.setBetrag(betrag.intValue());
        renten.add(rente);

        if (partner != null) {
            // The partner amount is derived from this period's already rounded insured amount.
            Float zusatzRente = getZusatzRente(von.getTime(), getAnteilerwerbFromInput(input, von), betrag);
            rente = new RenteImpl();
            rente.setPerson(partner);
            rente.setBetrag(zusatzRente == null ? null : zusatzRente.intValue());
            renten.add(rente);
        }
        if (kinder != null) {
            for (Person kind : kinder) {
                Calendar childStartCal = kind.getRentenbeginn();
                Calendar childEndCal = kind.getRentenende();
                Number childBetrag = null;
                if (childEndCal != null && childStartCal != null) {
                    // A child is entitled from its start date inclusive up to its end date
                    // exclusive; for example, an insured amount of 1500 gives 600.
                    if (von.before(childEndCal) && !von.before(childStartCal)) {
                        childBetrag = betrag * 0.4f;
                        childBetrag = Math.round(childBetrag.doubleValue());
                    }
                }
                rente = new RenteImpl();
                rente.setPerson(kind);
                rente.setBetrag(childBetrag == null ? null : childBetrag.intValue());
                renten.add(rente);
            }
        }
        return renten;
    }

    /**
     * Get list of all dates from input
     * @param input
     * @return
     */
    private List<Date> collectAllDates(IvRenteInputRentenbetrag input) {
        // Gathers every date at which an amount can change: death date, input period starts,
        // further periods, calculation day, AHV date, partner and child limits, years with table
        // changes and indexing years. It then removes duplicates, may add date2004, sorts the list
        // and drops every date before the first period's start.
        List<Date> allDates = new ArrayList<>();
        // The assert is only checked when assertions are enabled; otherwise a null insured person
        // fails at the getGeburtsdatum call below.
        assert(versichertePerson != null);
        Date startDate = null;
        date2004Added = false;

        // todCal ist das Todesdatum der versicherten Person
        Calendar geburtsdatum = versichertePerson.getGeburtsdatum();
        Person.Geschlecht geschlecht = versichertePerson.getGeschlecht();
        RechnungsgrundlagenType rechnungsgrundlagen = input.getRechnungsgrundlagen();
        Ausscheideordnung ausscheideordnung = RechnungsgrundlageService.getAusscheideordnung(rechnungsgrundlagen, RechnungsgrundlageService.TOD);
        // The death date is the birth date plus omega years from the mortality table for the
        // gender; for example, born 1960-04-15 with omega 110 gives 2070-04-15.
        int omega = ausscheideordnung.getOmega(GenderMapper.mapGeschlechtToGender(geschlecht));
        Calendar todCal = (Calendar) geburtsdatum.clone();
        todCal.add(Calendar.YEAR, omega);
        allDates.add(todCal.getTime());

        // x Liste der iv Grad Änderungen
        List<IvRenteInputRentenbetragPeriode> rentenbetragInputPerioden = input.getRentenbetragInputPerioden();

        int i = 0;
        for (IvRenteInputRentenbetragPeriode r : rentenbetragInputPerioden) {
            Calendar von = r.getVon();
            // wir merken uns das Rentenbeginn-Datum der ersten iv Grad Änderung.
            // Alle Daten, die VOR diesem Datum liegen, werden im Ergebnis NICHT angezeigt.
            if (i == 0)
                startDate = von == null ? null : von.getTime();
            // Period starts on or after the death date are left out; further periods, the
            // calculation day and the AHV date below are added without this check.
            if (von != null && von.before(todCal) ){
                allDates.add(von.getTime());
            }
            i++;
        }
        List<Calendar> weiterePerioden = input.getWeiterePerioden();
        if (weiterePerioden != null) {
            allDates.addAll(weiterePerioden.stream().map(Calendar::getTime).toList());
        }
        // x Rechnungsdatum
        Calendar rechnungstag = input.getRechnungstag();
        if (rechnungstag != null) {
            allDates.add(rechnungstag.getTime());
        }
        // x AHV-Alter der versicherten Person
        allDates.add(ahvVersichtertePerson.getTime());

        // x Beginn und Ende der Zusatzrente Partner
        if (partner != null) {
            if (partner.getRentenbeginn() != null && partner.getRentenende() != null) {
                if (isZusatzrenteDateOk(partner.getRentenende(), versichertePerson)) {
                    allDates.add(partner.getRentenbeginn().getTime());
                    allDates.add(partner.getRentenende().getTime());
                }
            }
        }
        if (kinder != null) {
            for (Person kind : kinder) {
                if (kind.getRentenbeginn() != null)
                    allDates.add(kind.getRentenbeginn().getTime());
                if (kind.getRentenende() != null)
                    allDates.add(kind.getRentenende().getTime());
            }
        }
        // firstVon must be non-null here, even though startDate above allows a null start.
        IvRenteInputRentenbetragPeriode firstPeriod = rentenbetragInputPerioden.get(0);
        Calendar firstVon = firstPeriod.getVon();
        int startYear = firstVon.get(Calendar.YEAR);
        int deathYear = todCal.get(Calendar.YEAR);
        for (RentenDataRowType rentenData: rentenGrundlagenList) {
            int year = rentenData.getYear();
            float changed = rentenData.getChange();
            // Only years with a non-zero change, after the first start year and up to the death
            // year, add 1 January. That date must also lie before death and not before firstVon.
            if (changed != 0.0f && year > startYear && year <= deathYear ) {
                Calendar cal = Calendar.getInstance();
                // clear() zeroes the time fields, so the date is midnight in the default time zone
                // and can merge with equal dates in distinct().
                cal.clear();
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.MONTH, Calendar.JANUARY);
                cal.set(Calendar.YEAR, year);
                if (cal.before(todCal)) {
                    if (!cal.before(firstVon)) {
                        allDates.add(cal.getTime());
                    }
                }
            }
        }
        // nicht auf das Renten Start Datum, sondern das Todesdatum.
        IvRenteInputDynamisierung dynamisierung = input.getDynamisierung();
        IvRenteInputDynamisierung.Periodicity dynamisierungPeriodicity = dynamisierung.getDynamisierungPeriodicity();
        // Any periodicity other than JAHR steps two years at a time.
        int periode = dynamisierungPeriodicity.equals(IvRenteInputDynamisierung.Periodicity.JAHR) ? 1 : 2;
        if (dynamisierung.isDynamisiert()) {			// Dynamisierung pro Periode
            // For example, a first year of 2020 with a two-year step adds 1 January of 2020, 2022,
            // 2024 and so on, as long as each date lies before death and not before firstVon.
            for(int year = dynamisierung.getFirstDynamisierungYear(); year <= deathYear; year+=periode) {
                Calendar cal = Calendar.getInstance();
                cal.clear();
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.MONTH, Calendar.JANUARY);
                cal.set(Calendar.YEAR, year);
                if (cal.before(todCal)) {
                    if (!cal.before(firstVon)) {
                        allDates.add(cal.getTime());
                    }
                }
            }
        }
        // Dates are equal only at the same millisecond, so only identical instants are merged.
        List<Date> allDatesWithoutDuplicates = allDates.stream().distinct().collect(Collectors.toList());
        // === conditionalAdd 2004
        if (startDate != null) {
            // date2004 is added only if the first period starts before it and death comes after
            // it. The contains check prevents a duplicate, and without a startDate nothing is
            // inserted.
            if (startDate.before(date2004) && date2004.before(todCal.getTime()) &&
                    !allDatesWithoutDuplicates.contains(date2004)) {
                allDatesWithoutDuplicates.add(date2004);
                date2004Added = true;
            }
        }
        Collections.sort(allDatesWithoutDuplicates);
        if (startDate != null) {
            // Daten vor startDate löschen
            List<Date> datesToRemove = new ArrayList<>();
            // The list is sorted, so the dates to drop are the leading ones; the loop stops at the
            // first date not before startDate.
            for (Date date: allDatesWithoutDuplicates) {
                if (!date.before(startDate))
                    break;
                datesToRemove.add(date);
            }
            for (Date date: datesToRemove) {
                allDatesWithoutDuplicates.remove(date);
            }
            return allDatesWithoutDuplicates;
        } else {
            return allDatesWithoutDuplicates;
        }
    }

    /**
     * The rule set is chosen by erstesVonDatum, not von, so all periods of one case use the same
     * table until AHV age. In the stepless case, the Rententeil.getAnteil result is divided by 100
     * to give a fraction.
     */
    private double getRentePart(Integer ivGrad, Calendar von, Boolean stufenlos) {
        // From the AHV date on, the share is 1.0 whatever the degree.
        if (von.before(ahvVersichtertePerson)) {
            if (ivGrad == null)
                return 0.0;
            if (stufenlos != null && stufenlos)
                return Rententeil.getAnteil(ivGrad) / 100.0;
            if (erstesVonDatum.before(cal2004)) {
                return getRentePartOnStartBefore2004(ivGrad, von.get(Calendar.YEAR));
            } else {
                return getRentePartOnStartAb2004(ivGrad);
            }
        } else {
            // ab dem AHV-Alter wird die volle Rente gerechnet
            return 1.0;
        }
    }

    /**
     * Up to 2003 both birth groups get a quarter from 40, half from 50 and full from 67, with no
     * three-quarter step. From 2004, three quarters starts at 60 and full at 67 for persons born
     * before cal1954, otherwise at 70. For example, 68 in 2005 gives 1.0 or 0.75 respectively, and
     * 65 in 2003 gives 0.5.
     */
    private double getRentePartOnStartBefore2004(Integer ivGrad, int year) {
        Calendar geburtsdatum = versichertePerson.getGeburtsdatum();
        if (geburtsdatum.before(cal1954)) {
            if (year <= 2003) {
                if (ivGrad < 40.0F) return 0.0;
                if (ivGrad < 50.0F) return 0.25;
                if (ivGrad < 67.0F) return 0.50;
                return 1.0;
            } else {
                if (ivGrad < 40.0F) return 0.0;
                if (ivGrad < 50.0F) return 0.25;
                if (ivGrad < 60.0F) return 0.50;
                if (ivGrad < 67.0F) return 0.75;
                return 1.0;
            }
        } else {
            if (year <= 2003) {
                if (ivGrad < 40.0F) return 0.0;
                if (ivGrad < 50.0F) return 0.25;
                if (ivGrad < 67.0F) return 0.50;
                return 1.0;
            } else {
                if (ivGrad < 40.0F) return 0.0;
                if (ivGrad < 50.0F) return 0.25;
                if (ivGrad < 60.0F) return 0.50;
                if (ivGrad < 70.0F) return 0.75;
                return 1.0;
            }
        }
    }

    private Float getBetrag(IvRenteInputDynamisierung dynamisierungInfo, Calendar von, double rentePart, Calendar utCal) {
        int year = von.get(Calendar.YEAR);
        int offset = year - utCal.get(Calendar.YEAR);
        if (offset >= rentenFullYearsList.size())
            offset = rentenFullYearsList.size()-1; 			// In diesen Fällen wird der letzte Rentenbetrag verwendet.
        // The full amount is rounded before scaling: 2000.4 becomes 2000, and a share of 0.75 then
        // gives 1500.
        int fullBetrag = Math.round(rentenFullYearsList.get(offset).getBetrag());
        float betrag = (float) (fullBetrag*rentePart);
        betrag = Math.round(betrag);
        // From the first indexing year on, the base is that year's full pension instead of the
        // current year's. It is scaled by the share and rounded without rounding the full amount
        // first, then dynamisiere applies the current year.
        if (dynamisierungInfo.isDynamisiert()) {
            if (year >= dynamisierungInfo.getFirstDynamisierungYear()) {
                offset = dynamisierungInfo.getFirstDynamisierungYear() - utCal.get(Calendar.YEAR);
                if (offset >= rentenFullYearsList.size())
                    offset = rentenFullYearsList.size()-1;
                betrag = Math.round(rentenFullYearsList.get(offset).getBetrag()*rentePart);
                betrag = dynamisiere(dynamisierungInfo, year, betrag);
            }
        }
        return betrag;
    }


    /**
     * Berechnet die volle Rente (100%) aller Jahre ab dem Jahr des Unfalltags.
     * Die Veränderungen pro Jahr werden aus der rentenGrundlagenList übernommen.
     * Dann wird die volle Rente im Jahr des ersten Rentenbeginns aus dem Rentenbetrag des Inputs
     * berechnet und für die folgenden Jahre anhand der Veränderungen fortgeschrieben.
     *
     * @param input
     * @return
     */
    private ArrayList<RentenDataRowType> getRentenFullYearsList(IvRenteInputRentenbetrag input) {
        Calendar ut = input.getUnfalltag();
        ArrayList<RentenDataRowType> fullYearsList = new ArrayList<>();
        // baut aus der rentenGrundlagenList eine Liste pro Jahr auf
        int endYear = rentenGrundlagenList.get(rentenGrundlagenList.size()-1).getYear();    // letzten Eintrag der Rententabelle wählen
        // The list covers every year from the accident year to the last table year; if the
        // accident lies after the table, it holds a single entry for the last year.
        int startYear = ut.get(Calendar.YEAR);
        int grundlagenStartYear = rentenGrundlagenList.get(0).getYear();
        if (startYear > endYear)
            // Das Jahr des Unfalltags liegt nach dem letzten Jahr der Rententabelle
            startYear = endYear;

        // mit Berücksichtigung der Daten der Rententabelle
        for (int i=startYear; i <= endYear; ++i) {
            RentenDataRowType elem = new RentenDataRowType();
            elem.setYear(i);
            elem.setBetrag(0.0F);	// default
            // offset indexes the table directly, and years before its first row use row 0's
            // change. For example, a table starting 1990 with an accident in 1985 gives 1985 to
            // 1989 the 1990 change.
            int offset = i - grundlagenStartYear;
            float change = rentenGrundlagenList.get(offset < 0 ? 0: offset).getChange();
            elem.setChange(change);
            fullYearsList.add(elem);
        }
        Boolean stufenlos = getStufenlosFromInput(input, erstesVonDatum);
        double rentePart = getRentePart(getIvGradFromInput(input, erstesVonDatum), erstesVonDatum, stufenlos);
        // Back-calculates the full pension from the known amount and the share at first start:
        // 1500 at 0.75 gives 2000. With a share of 0 or no amount, the full pension is 0 and every
        // derived amount is 0.
        float fullRente = (rentePart != 0.0 && input.getRentenbetrag() != null)
                ? (float) (input.getRentenbetrag() / rentePart) : 0.0f;

        // The full pension is anchored at the year of the first start; earlier years stay at 0.
        updateRenteFullYearsList(fullYearsList, fullRente, erstesVonDatum.get(Calendar.YEAR), input.getUnfalltag());
        // fullRente kommt immer vom Ergebnis des aktuellen Rentenbezugsjahrs
        // die Liste muss auf diese Rente bezogen neu berechnet werden.

        return fullYearsList;
    }


    /**
     * Returns 30% of the insured amount, rounded, for example 450 for 1500. This requires that the
     * partner has a start and an end, that isZusatzrenteDateOk accepts the end, that from lies in
     * [start, end), and that the insured is male or is female with anteilErwerb of at least 1. In
     * every other case it returns null.
     */
    private Float getZusatzRente(Date from, Integer anteilErwerb, float betrag) {
        Float zusatzRente = null;
        if (partner != null) {
            Calendar zusatzrenteStartCal = partner.getRentenbeginn();
            Calendar zusatzrenteEndCal = partner.getRentenende();
            if (zusatzrenteStartCal != null && zusatzrenteEndCal != null) {
                if (isZusatzrenteDateOk(zusatzrenteEndCal, versichertePerson)) {
                    if (from.before(zusatzrenteEndCal.getTime())) {
                        if (!from.before(zusatzrenteStartCal.getTime())) {
                            if (versichertePerson.getGeschlecht() == Person.Geschlecht.MAENNLICH ||
                                    (versichertePerson.getGeschlecht() == Person.Geschlecht.WEIBLICH && anteilErwerb != null && anteilErwerb >= 1)) {
                                zusatzRente = betrag * 0.3f;
                                zusatzRente = (float) Math.round(zusatzRente);
                            }
                        }
                    }
                }
            }
        }
        return zusatzRente;
    }

}
