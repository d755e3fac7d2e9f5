package app.ads;

import ads_mobile_sdk.fz;
import ads_mobile_sdk.vn;

import db.n_2;

/**
 * Flag values for consent handling, each with a JSON default.
 */
public final class ConsentFlags extends vn {
    public ConsentFlags(FlagValueProvider flagValueProvider) {
        n_2.f(flagValueProvider, "flagValueProvider");
        super(flagValueProvider);
    }

    /**
     * Uses the same key for both "bk" and "sk", giving for example
     * {"bk":"gad_rdp","sk":"gad_rdp","type":...}.
     */
    public static y7.j_2 consentEntry(String keys, fz jsonFieldType) {
        y7.j_2 json = new y7.j_2();
        json.G("bk", keys);
        json.G("sk", keys);
        json.F("type", jsonFieldType.a);
        return json;
    }

    /**
     * The default is a JSON array of two consent checks, and the flag
     * "gads:full_consent_check_map" may replace it.
     */
    public final String getConsentCheckMap() {
        y7.f_2 json = new y7.f_2();
        fz jsonFieldTypeString = fz.STRING;
        y7.j_2 cookieConsentEntry = new y7.j_2();
        cookieConsentEntry.G("consent_key", "gad_has_consent_for_cookies");
        // Cookie consent counts as matching when the stored value is "0".
        cookieConsentEntry.G("consent_value_match", "0");
        Integer consentValueType = 1;
        cookieConsentEntry.F("consent_value_type", consentValueType);
        json.E(cookieConsentEntry);
        y7.j_2 gdprEntry = new y7.j_2();
        gdprEntry.G("consent_key", "IABTCF_gdprApplies");
        // The GDPR-applies check matches on the value "1".
        gdprEntry.G("consent_value_match", "1");
        gdprEntry.F("consent_value_type", consentValueType);
        json.E(gdprEntry);
        ma.a0_2 unit = ma.a0_2.a;
        // The flag lookup requires the default as a string, not as a JSON object.
        String string = json.toString();
        n_2.e(string, "toString(...)");
        n_2.f("gads:full_consent_check_map", "key");
        n_2.f(string, "defaultValue");
        return (String) a("gads:full_consent_check_map", string, vn.o);
    }

    /**
     * The default lists the stored consent keys together with their value types, and the flag
     * "gads:sp:json_string" may replace it.
     */
    public final String getConsentJson() {
        y7.f_2 json = new y7.f_2();
        fz jsonFieldTypeString = fz.STRING;
        json.E(consentEntry("IABTCF_AddtlConsent", jsonFieldTypeString));
        fz jsonFieldTypeBoolean = fz.BOOLEAN;
        json.E(consentEntry("IABConsent_CMPPresent", jsonFieldTypeBoolean));
        fz jsonFieldTypeNumber = fz.NUMBER;
        json.E(consentEntry("IABTCF_CmpSdkID", jsonFieldTypeNumber));
        json.E(consentEntry("IABConsent_ConsentString", jsonFieldTypeString));
        // IABTCF_gdprApplies is listed as a NUMBER, while IABConsent_SubjectToGDPR is listed as a
        // STRING.
        json.E(consentEntry("IABTCF_gdprApplies", jsonFieldTypeNumber));
        json.E(consentEntry("IABGPP_HDR_GppString", jsonFieldTypeString));
        json.E(consentEntry("IABGPP_GppSID", jsonFieldTypeString));
        json.E(consentEntry("gad_has_consent_for_cookies", jsonFieldTypeNumber));
        json.E(consentEntry("IABConsent_ParsedPurposeConsents", jsonFieldTypeString));
        json.E(consentEntry("personalized_ad_status", jsonFieldTypeString));
        json.E(consentEntry("IABTCF_PolicyVersion", jsonFieldTypeNumber));
        json.E(consentEntry("IABUSPrivacy_String", jsonFieldTypeString));
        json.E(consentEntry("IABTCF_PurposeConsents", jsonFieldTypeString));
        json.E(consentEntry("gad_rdp", jsonFieldTypeNumber));
        json.E(consentEntry("IABConsent_SubjectToGDPR", jsonFieldTypeString));
        json.E(consentEntry("IABTCF_TCString", jsonFieldTypeString));
        json.E(consentEntry("UPTC_UptcString", jsonFieldTypeString));
        json.E(consentEntry("IABConsent_ParsedVendorConsents", jsonFieldTypeString));
        json.E(consentEntry("UMP_eids", jsonFieldTypeString));
        ma.a0_2 unit = ma.a0_2.a;
        String string = json.toString();
        n_2.e(string, "toString(...)");
        n_2.f("gads:sp:json_string", "key");
        n_2.f(string, "defaultValue");
        return (String) a("gads:sp:json_string", string, vn.o);
    }
}
