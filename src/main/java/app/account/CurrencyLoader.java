/*
 * Builds the fixed currency list on a background thread and hands it to the main thread. Each
 * CurrencyItem pairs a display label, made of the code, the region and the symbol in parentheses,
 * with the symbol alone. run fills a new local list in a set order. It then posts a
 * DispatchRunnable carrying code 8, this loader and the list to the main Looper, where the list is
 * consumed. Only the list building happens off the main thread.
 */
package app.account;

import app.binding.SettingsPanelBinding;
import app.model.CurrencyItem;
import app.tasks.DispatchRunnable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Thread.start may be called only once per instance, and a second call throws
 * IllegalThreadStateException, so building the list again needs a new loader.
 */
public final class CurrencyLoader extends Thread {

    /**
     * Set binding and context before start(). run() never reads them itself; it passes this
     * loader to DispatchRunnable, so whatever reads them on the main thread reaches them through
     * the loader.
     */
    public SettingsPanelBinding binding;
    public Context context;

    /**
     * Runs on the loader's own thread; the list is local and handed off only at the end, so
     * nothing else sees it while it is being filled.
     */
    @Override
    public final void run() {
        /**
         * currency list
         */
        final List<CurrencyItem> list = new ArrayList<>();

        // The first argument is the label shown to the user, with the code first and the symbol in
        // parentheses; the second is the symbol alone.
        list.add(new CurrencyItem("AED - United Arab Emirates (د.إ)", "\u062f.\u0625"));
        list.add(new CurrencyItem("AFN - Afghanistan (؋)", "؋"));
        // Symbols repeat across entries: "L" serves ALL, HNL, LSL, MDL and SZL, so a symbol alone
        // cannot identify a currency, while the code at the start of the label can.
        list.add(new CurrencyItem("ALL - Albania (L)", "L"));
        list.add(new CurrencyItem("AMD - Armenia (֏)", "֏"));
        list.add(new CurrencyItem("ANG - Netherlands Antilles (ƒ)", "ƒ"));
        list.add(new CurrencyItem("AOA - Angola (Kz)", "Kz"));
        // "$" is the most shared symbol, used by many of the entries below.
        list.add(new CurrencyItem("ARS - Argentina ($)", "$"));
        list.add(new CurrencyItem("AUD - Australia ($)", "$"));
        list.add(new CurrencyItem("AWG - Aruba (ƒ)", "ƒ"));
        list.add(new CurrencyItem("AZN - Azerbaijan (₼)", "₼"));
        list.add(new CurrencyItem("BAM - Bosnia and Herzegovina (KM)", "KM"));
        list.add(new CurrencyItem("BBD - Barbados ($)", "$"));
        list.add(new CurrencyItem("BDT - Bangladesh (৳)", "৳"));
        list.add(new CurrencyItem("BGN - Bulgaria (лв)", "лв"));
        list.add(new CurrencyItem("BHD - Bahrain (ب.د)", "\u0628.\u062f"));
        list.add(new CurrencyItem("BIF - Burundi (FBu)", "FBu"));
        list.add(new CurrencyItem("BMD - Bermuda ($)", "$"));
        list.add(new CurrencyItem("BND - Brunei (B$)", "B$"));
        list.add(new CurrencyItem("BOB - Bolivia (Bs)", "Bs"));
        list.add(new CurrencyItem("BRL - Brazil (R$)", "R$"));
        list.add(new CurrencyItem("BSD - Bahamas ($)", "$"));
        list.add(new CurrencyItem("BTN - Bhutan (Nu.)", "Nu."));
        list.add(new CurrencyItem("BWP - Botswana (P)", "P"));
        list.add(new CurrencyItem("BYN - Belarus (Br)", "Br"));
        list.add(new CurrencyItem("BZD - Belize (BZ$)", "BZ$"));
        list.add(new CurrencyItem("CAD - Canada ($)", "$"));
        list.add(new CurrencyItem("CDF - Democratic Republic of the Congo (FC)", "FC"));
        list.add(new CurrencyItem("CHF - Switzerland (Fr.)", "Fr."));
        list.add(new CurrencyItem("CLP - Chile ($)", "$"));
        // CNY and JPY both use ¥, and kr serves DKK, ISK, NOK and SEK, so equal symbols occur
        // throughout the list.
        list.add(new CurrencyItem("CNY - China (¥)", "¥"));
        list.add(new CurrencyItem("COP - Colombia ($)", "$"));
        list.add(new CurrencyItem("CRC - Costa Rica (₡)", "₡"));
        // CUC and CUP are separate entries with the same region and symbol; only the code in the
        // label tells them apart.
        list.add(new CurrencyItem("CUC - Cuba ($)", "$"));
        list.add(new CurrencyItem("CUP - Cuba ($)", "$"));
        list.add(new CurrencyItem("CVE - Cape Verde (Esc)", "Esc"));
        list.add(new CurrencyItem("CZK - Czech Republic (Kč)", "Kč"));
        list.add(new CurrencyItem("DJF - Djibouti (Fdj)", "Fdj"));
        list.add(new CurrencyItem("DKK - Denmark (kr)", "kr"));
        list.add(new CurrencyItem("DOP - Dominican Republic (RD$)", "RD$"));
        list.add(new CurrencyItem("DZD - Algeria (د.ج)", "\u062f.\u062c"));
        // £ is shared by EGP, FKP, GBP, GIP, SHP and SYP.
        list.add(new CurrencyItem("EGP - Egypt (£)", "£"));
        list.add(new CurrencyItem("ERN - Eritrea (Nfk)", "Nfk"));
        list.add(new CurrencyItem("ETB - Ethiopia (Br)", "Br"));
        // EUR appears once, under a region label rather than once per country.
        list.add(new CurrencyItem("EUR - European Union (€)", "€"));
        list.add(new CurrencyItem("FJD - Fiji ($)", "$"));
        list.add(new CurrencyItem("FKP - Falkland Islands (£)", "£"));
        list.add(new CurrencyItem("GBP - United Kingdom (£)", "£"));
        list.add(new CurrencyItem("GEL - Georgia (₾)", "₾"));
        list.add(new CurrencyItem("GHS - Ghana (₵)", "₵"));
        list.add(new CurrencyItem("GIP - Gibraltar (£)", "£"));
        list.add(new CurrencyItem("GMD - Gambia (D)", "D"));
        list.add(new CurrencyItem("GNF - Guinea (FG)", "FG"));
        list.add(new CurrencyItem("GTQ - Guatemala (Q)", "Q"));
        list.add(new CurrencyItem("GYD - Guyana ($)", "$"));
        list.add(new CurrencyItem("HKD - Hong Kong ($)", "$"));
        list.add(new CurrencyItem("HNL - Honduras (L)", "L"));
        list.add(new CurrencyItem("HRK - Croatia (kn)", "kn"));
        list.add(new CurrencyItem("HTG - Haiti (G)", "G"));
        list.add(new CurrencyItem("HUF - Hungary (Ft)", "Ft"));
        list.add(new CurrencyItem("IDR - Indonesia (Rp)", "Rp"));
        list.add(new CurrencyItem("ILS - Israel (₪)", "₪"));
        list.add(new CurrencyItem("INR - India (₹)", "₹"));
        list.add(new CurrencyItem("IQD - Iraq (ع.د)", "\u0639.\u062f"));
        // IRR and YER use the same symbol, so a lookup by symbol can match either of them.
        list.add(new CurrencyItem("IRR - Iran (﷼)", "﷼"));
        list.add(new CurrencyItem("ISK - Iceland (kr)", "kr"));
        list.add(new CurrencyItem("JMD - Jamaica (J$)", "J$"));
        list.add(new CurrencyItem("JOD - Jordan (د.ا)", "\u062f.\u0627"));
        list.add(new CurrencyItem("JPY - Japan (¥)", "¥"));
        list.add(new CurrencyItem("KES - Kenya (KSh)", "KSh"));
        list.add(new CurrencyItem("KGS - Kyrgyzstan (лв)", "лв"));
        list.add(new CurrencyItem("KHR - Cambodia (៛)", "៛"));
        list.add(new CurrencyItem("KMF - Comoros (CF)", "CF"));
        list.add(new CurrencyItem("KRW - South Korea (₩)", "₩"));
        list.add(new CurrencyItem("KWD - Kuwait (د.ك)", "\u062f.\u0643"));
        list.add(new CurrencyItem("KYD - Cayman Islands ($)", "$"));
        list.add(new CurrencyItem("KZT - Kazakhstan (₸)", "₸"));
        list.add(new CurrencyItem("LAK - Laos (₭)", "₭"));
        list.add(new CurrencyItem("LBP - Lebanon (ل.ل)", "\u0644.\u0644"));
        // LKR uses Rs. while MUR, NPR and PKR use ₨; similar symbols are kept as written, not
        // merged.
        list.add(new CurrencyItem("LKR - Sri Lanka (Rs.)", "Rs."));
        list.add(new CurrencyItem("LRD - Liberia ($)", "$"));
        list.add(new CurrencyItem("LSL - Lesotho (L)", "L"));
        list.add(new CurrencyItem("LYD - Libya (ل.د)", "\u0644.\u062f"));
        list.add(new CurrencyItem("MAD - Morocco (د.م.)", "\u062f.\u0645."));
        list.add(new CurrencyItem("MDL - Moldova (L)", "L"));
        list.add(new CurrencyItem("MGA - Madagascar (Ar)", "Ar"));
        list.add(new CurrencyItem("MKD - North Macedonia (\u0434\u0435\u043d)", "\u0434\u0435\u043d"));
        list.add(new CurrencyItem("MMK - Myanmar (K)", "K"));
        list.add(new CurrencyItem("MNT - Mongolia (₮)", "₮"));
        list.add(new CurrencyItem("MOP - Macau (P)", "P"));
        list.add(new CurrencyItem("MRO - Mauritania (UM)", "UM"));
        list.add(new CurrencyItem("MUR - Mauritius (₨)", "₨"));
        list.add(new CurrencyItem("MVR - Maldives (\u0783.)", "\u0783."));
        list.add(new CurrencyItem("MWK - Malawi (MK)", "MK"));
        list.add(new CurrencyItem("MXN - Mexico ($)", "$"));
        list.add(new CurrencyItem("MYR - Malaysia (RM)", "RM"));
        list.add(new CurrencyItem("MZN - Mozambique (MT)", "MT"));
        list.add(new CurrencyItem("NAD - Namibia ($)", "$"));
        list.add(new CurrencyItem("NGN - Nigeria (₦)", "₦"));
        list.add(new CurrencyItem("NOK - Norway (kr)", "kr"));
        list.add(new CurrencyItem("NPR - Nepal (₨)", "₨"));
        list.add(new CurrencyItem("NZD - New Zealand ($)", "$"));
        list.add(new CurrencyItem("OMR - Oman (ر.ع.)", "\u0631.\u0639."));
        list.add(new CurrencyItem("PEN - Peru (S/.)", "S/."));
        list.add(new CurrencyItem("PGK - Papua New Guinea (K)", "K"));
        list.add(new CurrencyItem("PHP - Philippines (₱)", "₱"));
        list.add(new CurrencyItem("PKR - Pakistan (₨)", "₨"));
        list.add(new CurrencyItem("PLN - Poland (zł)", "zł"));
        list.add(new CurrencyItem("PYG - Paraguay (₲)", "₲"));
        list.add(new CurrencyItem("QAR - Qatar (ر.ق)", "\u0631.\u0642"));
        // RSD is added before RON, so the list is not strictly in code order; anything that needs
        // alphabetical order must sort it itself.
        list.add(new CurrencyItem("RSD - Serbia (\u0434\u0438\u043d.)", "\u0434\u0438\u043d."));
        list.add(new CurrencyItem("RON - Romania (lei)", "lei"));
        list.add(new CurrencyItem("RUB - Russia (₽)", "₽"));
        list.add(new CurrencyItem("RWF - Rwanda (FRw)", "FRw"));
        list.add(new CurrencyItem("SAR - Saudi Arabia (ر.س)", "\u0631.\u0633"));
        list.add(new CurrencyItem("SEK - Sweden (kr)", "kr"));
        list.add(new CurrencyItem("SHP - Saint Helena (£)", "£"));
        list.add(new CurrencyItem("SLL - Sierra Leone (Le)", "Le"));
        list.add(new CurrencyItem("SOS - Somalia (S)", "S"));
        list.add(new CurrencyItem("SRD - Suriname ($)", "$"));
        list.add(new CurrencyItem("SYP - Syria (£)", "£"));
        list.add(new CurrencyItem("SZL - Eswatini (L)", "L"));
        list.add(new CurrencyItem("THB - Thailand (฿)", "฿"));
        list.add(new CurrencyItem("TJS - Tajikistan (\u0405\u041c)", "\u0405\u041c"));
        list.add(new CurrencyItem("TND - Tunisia (د.ت)", "\u062f.\u062a"));
        list.add(new CurrencyItem("TOP - Tonga (T$)", "T$"));
        list.add(new CurrencyItem("TRY - Turkey (₺)", "₺"));
        list.add(new CurrencyItem("TTD - Trinidad and Tobago (TT$)", "TT$"));
        list.add(new CurrencyItem("TWD - Taiwan (NT$)", "NT$"));
        list.add(new CurrencyItem("TZS - Tanzania (Sh)", "Sh"));
        list.add(new CurrencyItem("UAH - Ukraine (₴)", "₴"));
        list.add(new CurrencyItem("UGX - Uganda (USh)", "USh"));
        list.add(new CurrencyItem("USD - United States ($)", "$"));
        list.add(new CurrencyItem("UYU - Uruguay ($)", "$"));
        list.add(new CurrencyItem("UZS - Uzbekistan (so'm)", "so'm"));
        // Venezuela has two entries, VEF and VES, with different symbols.
        list.add(new CurrencyItem("VEF - Venezuela (Bs)", "Bs"));
        list.add(new CurrencyItem("VES - Venezuela (Bs.S)", "Bs.S"));
        list.add(new CurrencyItem("VND - Vietnam (₫)", "₫"));
        list.add(new CurrencyItem("VUV - Vanuatu (VT)", "VT"));
        list.add(new CurrencyItem("WST - Samoa (WS$)", "WS$"));
        // XAF, XCD, XOF and XPF each name a region or the currency itself rather than a single
        // country.
        list.add(new CurrencyItem("XAF - Central Africa (FCFA)", "FCFA"));
        list.add(new CurrencyItem("XCD - Eastern Caribbean ($)", "$"));
        list.add(new CurrencyItem("XOF - West Africa (CFA)", "CFA"));
        list.add(new CurrencyItem("XPF - CFP franc (₣)", "₣"));
        list.add(new CurrencyItem("YER - Yemen (﷼)", "﷼"));
        list.add(new CurrencyItem("ZAR - South Africa (R)", "R"));
        // 146 entries in all, kept in the order they were added.
        list.add(new CurrencyItem("ZMW - Zambia (ZK)", "ZK"));

        // Posting through a Handler on the main Looper moves the hand-off to the main thread.
        // There, DispatchRunnable with code 8 gets this loader, and so its binding and context,
        // together with the list. This thread does not touch the list after posting it.
        new Handler(Looper.getMainLooper()).post(
                new DispatchRunnable(8, this, list));

    }
}
