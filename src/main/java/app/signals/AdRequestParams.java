package app.signals;

import android.os.Bundle;

import ads.SharedHelper;
import adconfig.ParentAdConfig;
import adconfig.ParentCommonConfig;
import y7.f_2;
import y7.j_2;
import z7.c_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Flat holder for request signals, one field per annotated key. Boxed fields (Boolean, Integer,
 * Long) can be left null to mean unset, while primitive ones always carry a value, 0 or false by
 * default. Changing a field between boxed and primitive changes whether it can be absent. The
 * final fields are collections and nested objects created by the no-arg constructor, so callers
 * fill them in place rather than replacing them.
 */
public final class AdRequestParams
{
    /**
     * One helper instance, created when the class initializes and shared by every AdRequestParams.
     * It is not part of any instance's state and has no key annotation.
     */
    public static final SharedHelper sharedHelper = new SharedHelper();
    @c_2("adid_p")
    public String publisherAdId;
    @c_2("valid_ad_sizes")
    public final ArrayList<AdSize> validAdSizes;
    @c_2("rafmt")
    public String requestAdFormat;
    @c_2("inline_adaptive_slot")
    public Boolean inlineAdaptiveSlot;
    @c_2("format")
    public String format;
    @c_2("fluid")
    public String fluid;
    @c_2("sz")
    public String slotSize;
    @c_2("u_sd")
    public float screenDensity;
    @c_2("sw")
    public int screenWidth;
    @c_2("sh")
    public int screenHeight;
    @c_2("u_w")
    public int userWidth;
    @c_2("u_h")
    public int userHeight;
    @c_2("u_so")
    public String screenOrientation;
    @c_2("slotname")
    public String slotName;
    @c_2("rbv")
    public Boolean rewardBrowserVisible;
    @c_2("rbi")
    public Boolean rewardBrowserIntent;
    @c_2("start_signals_timestamp")
    public long signalsStartTimestamp;
    @c_2("kw")
    public ArrayList<String> keywords;
    @c_2("sam_l")
    public Integer safeAreaLeft;
    @c_2("sam_t")
    public Integer safeAreaTop;
    @c_2("sam_r")
    public Integer safeAreaRight;
    @c_2("sam_b")
    public Integer safeAreaBottom;
    @c_2("rc_tl")
    public Integer roundedCornerTopLeft;
    @c_2("rc_tr")
    public Integer roundedCornerTopRight;
    @c_2("rc_bl")
    public Integer roundedCornerBottomLeft;
    @c_2("rc_br")
    public Integer roundedCornerBottomRight;
    @c_2("tag_for_child_directed_treatment")
    public int childDirectedTreatmentTag;
    @c_2("eco")
    public j_2 echoData;
    @c_2("test_request")
    public boolean isTestRequest;
    @c_2("d_imp_hdr")
    public boolean impressionHeaderEnabled;
    @c_2("ppid")
    public String publisherProvidedId;
    @c_2("url")
    public String pageUrl;
    @c_2("neighboring_content_urls")
    public Set<String> neighboringContentUrls;
    @c_2("custom_targeting")
    public Map<String, String> customTargeting;
    @c_2("request_agent")
    public String requestAgent;
    @c_2("tag_for_under_age_of_consent")
    public int underAgeOfConsentTag;
    @c_2("max_ad_content_rating")
    public String maxAdContentRating;
    @c_2("arek")
    public String adRequestExtraKey;
    @c_2("ms")
    public String mediaSettings;
    @c_2("ad_types")
    public final ArrayList<String> adTypes;
    /**
     * Starts as a LinkedHashMap, so iteration follows insertion order.
     */
    @c_2("installed_adapter_data")
    public final Map<String, InstalledAdapterData> installedAdapterData;
    @c_2("app_switched")
    public Boolean appSwitched;
    @c_2("android_permissions")
    public final ArrayList<String> androidPermissions;
    /**
     * Never null: construction always supplies a PersonallyIdentifiableInformation with every
     * field null. Callers set its fields rather than the reference.
     */
    @c_2("pii")
    public final PersonallyIdentifiableInformation personallyIdentifiableInformation;
    @c_2("quality_signals")
    public QualitySignals qualitySignals;
    @c_2("am")
    public int audioMode;
    @c_2("ma")
    public boolean muteAudio;
    @c_2("sp")
    public boolean startPaused;
    @c_2("muv")
    public int mediaUserVolume;
    @c_2("rm")
    public int requestMode;
    @c_2("riv")
    public int requestInstanceVersion;
    @c_2("android_app_volume")
    public float androidAppVolume;
    @c_2("android_app_muted")
    public boolean androidAppMuted;
    @c_2("device")
    public final DeviceInfo deviceInfo;
    @c_2("cldut")
    public long cookieLessDataUpdateTime;
    @c_2("fwd_cld")
    public String forwardClientData;
    @c_2("fwd_cld_obj")
    public f_2 forwardClientDataObject;
    @c_2("fwd_common_cld")
    public String forwardCommonClientData;
    @c_2("fwd_common_cld_obj")
    public j_2 forwardCommonClientDataObject;
    @c_2("shared_pref")
    public Bundle sharedPreferences;
    @c_2("gct")
    public String gctToken;
    @c_2("de")
    public String deviceEnvironment;
    @c_2("collect_response_logs")
    public Boolean collectResponseLogs;
    @c_2("test_mode")
    public int testMode;
    @c_2("linked_device")
    public int linkedDevice;
    @c_2("inspector_extras")
    public String inspectorExtras;
    @c_2("risd")
    public Integer rewardedInterstitialSessionDepth;
    @c_2("omid_v")
    public String omidVersion;
    @c_2("pn")
    public String packageName;
    @c_2("vc")
    public Integer versionCode;
    @c_2("vnm")
    public String versionName;
    @c_2("dl")
    public String deepLink;
    @c_2("request_id")
    public String requestId;
    @c_2("rtb")
    public String realTimeBidding;
    /**
     * The only instance field without a key annotation, and it is private. It is read and written
     * only through getContentList and setContentList, and it starts null.
     */
    private List contentList;
    @c_2("gmp_app_id")
    public String gmpAppId;
    @c_2("fbs_aiid")
    public String firebaseInstallationId;
    @c_2("fbs_aeid")
    public String firebaseAppInstanceId;
    @c_2("apm_id_origin")
    public String apmIdOrigin;
    @c_2("js")
    public String javascriptSource;
    /**
     * Final, and the only constructor path passes false, so it is always false. isDecagon below is
     * mutable and starts true.
     */
    @c_2("is_nonagon")
    public final boolean isNonagon;
    @c_2("is_decagon")
    public boolean isDecagon;
    @c_2("extra_caps")
    public String extraCapabilities;
    @c_2("target_api")
    public Integer targetApi;
    @c_2("ev")
    public String eventVersion;
    @c_2("sdk_env")
    public final SdkEnvironment sdkEnvironment;
    @c_2("cog")
    public Boolean consentGranted;
    @c_2("coh")
    public Boolean consentHandled;
    @c_2("gl")
    public String countryCode;
    @c_2("dgl")
    public String deviceCountryCode;
    @c_2("simulator")
    public Boolean isSimulator;
    @c_2("is_latchsky")
    public boolean isLatchsky;
    @c_2("hl")
    public String hostLanguage;
    @c_2("hl_list")
    public final ArrayList<String> hostLanguageList;
    @c_2("dlc")
    public String deviceLanguageCode;
    @c_2("mv")
    public String mediationVersion;
    @c_2("submodel")
    public String deviceSubmodel;
    @c_2("is_bstar")
    public Boolean isBstar;
    @c_2("build_api_level")
    public Integer buildApiLevel;
    @c_2("carrier")
    public String carrier;
    @c_2("cnt")
    public Integer adCount;
    @c_2("gnt")
    public Integer genericNetworkType;
    @c_2("pt")
    public Integer pageType;
    @c_2("eid")
    public String experimentId;
    @c_2("support_transparent_background")
    public Boolean supportTransparentBackground;
    @c_2("session_id")
    public String sessionId;
    @c_2("ad_unit_quality_signals")
    public AdUnitQualitySignals adUnitQualitySignals;
    @c_2("extras")
    public Bundle extras;
    @c_2("native_version")
    public Integer nativeVersion;
    @c_2("native_templates")
    public List<String> nativeTemplates;
    @c_2("native_custom_templates")
    public List<String> nativeCustomTemplates;
    @c_2("enable_native_media_orientation")
    public Boolean enableNativeMediaOrientation;
    @c_2("native_media_orientation")
    public String nativeMediaOrientation;
    @c_2("use_custom_mute")
    public Boolean useCustomMute;
    @c_2("sccg_dir")
    public Integer sccgDirection;
    @c_2("sccg_tap")
    public Boolean sccgTap;
    @c_2("video")
    public VideoOptionsSignal videoOptions;
    @c_2("disable_image_loading")
    public Boolean disableImageLoading;
    @c_2("preferred_ad_choices_position")
    public Integer preferredAdChoicesPosition;
    @c_2("nrwv")
    public Integer nativeRewardedVideo;
    @c_2("topics")
    public String topics;
    @c_2("atps")
    public Integer adTopicsPlacement;
    @c_2("aos")
    public int audioOutputState;
    @c_2("ibrr")
    public Boolean interstitialBannerRequestRate;
    @c_2("iconad")
    public Boolean isIconAd;
    @c_2("iconad_placement")
    public Integer iconAdPlacement;
    @c_2("correlation_id")
    public String correlationId;
    @c_2("uses_media_view")
    public Boolean usesMediaView;
    @c_2("ins_pn")
    public String insertPackageName;
    @c_2("ini_pn")
    public String initialPackageName;
    @c_2("signal_type")
    public String signalType;
    @c_2("scar")
    public Boolean scarSignal;
    @c_2("ppt_p13n")
    public Integer personalizationType;
    @c_2("lft")
    public Integer lastFetchTime;
    @c_2("p_signals")
    public Map<String, String> publisherSignals;
    @c_2("is_sdk_preload")
    public Boolean isSdkPreload;
    @c_2("dspct")
    public Integer demandSourcePercent;
    @c_2("l_signals")
    public j_2 localSignals;
    @c_2("parent_ad_config")
    public ParentAdConfig parentAdConfig;
    @c_2("m_state")
    public Map<String, String> mediationState;
    @c_2("max_num_ads")
    public Integer maxNumAds;
    @c_2("csrb_output")
    public CsrbOutput csrbOutput;
    @c_2("parent_common_config")
    public ParentCommonConfig parentCommonConfig;
    /**
     * timeSignalIndex and s2sRequestRate are private, with no getters in this class.
     * timeSignalIndex is written only by setTimeSignalIndex, and s2sRequestRate only by
     * markS2sRequested. Both start null.
     */
    @c_2("tsi")
    private Long timeSignalIndex;
    @c_2("s2s_rr")
    private Integer s2sRequestRate;
    
    /**
     * Private: the no-arg constructor below is the only caller, so every instance starts from its
     * defaults. Collections and objects passed in are stored by reference, not copied. The
     * arguments must follow this parameter order exactly. Many neighbouring parameters share a
     * type, so a shifted argument still compiles and silently lands in the wrong field.
     */
    private AdRequestParams(final String publisherAdId, final ArrayList validAdSizes, final String requestAdFormat, final Boolean inlineAdaptiveSlot, final String format, final String fluid, final String slotSize, final float screenDensity, final int screenWidth, final int screenHeight, final int userWidth, final int userHeight, final String screenOrientation, final String slotName, final Boolean rewardBrowserVisible, final Boolean rewardBrowserIntent, final long signalsStartTimestamp, final ArrayList keywords, final Integer safeAreaLeft, final Integer safeAreaTop, final Integer safeAreaRight, final Integer safeAreaBottom, final Integer roundedCornerTopLeft, final Integer roundedCornerTopRight, final Integer roundedCornerBottomLeft, final Integer roundedCornerBottomRight, final int childDirectedTreatmentTag, final j_2 echoData, final boolean isTestRequest, final boolean impressionHeaderEnabled, final String publisherProvidedId, final String pageUrl, final Set neighboringContentUrls, final Map customTargeting, final String requestAgent, final int underAgeOfConsentTag, final String maxAdContentRating, final String adRequestExtraKey, final String mediaSettings, final ArrayList adTypes, final Map installedAdapterData, final Boolean appSwitched, final ArrayList androidPermissions, final PersonallyIdentifiableInformation personallyIdentifiableInformation, final QualitySignals qualitySignals, final int audioMode, final boolean muteAudio, final boolean startPaused, final int mediaUserVolume, final int requestMode, final int requestInstanceVersion, final float androidAppVolume, final boolean androidAppMuted, final DeviceInfo deviceInfo, final long cookieLessDataUpdateTime, final String forwardClientData, final f_2 forwardClientDataObject, final String forwardCommonClientData, final j_2 forwardCommonClientDataObject, final Bundle sharedPreferences, final String gctToken, final String deviceEnvironment, final Boolean collectResponseLogs, final int testMode, final int linkedDevice, final String inspectorExtras, final Integer rewardedInterstitialSessionDepth, final String omidVersion, final String packageName, final Integer versionCode, final String versionName, final String deepLink, final String requestId, final String realTimeBidding, final List contentList, final String gmpAppId, final String firebaseInstallationId, final String firebaseAppInstanceId, final String apmIdOrigin, final String javascriptSource, final boolean isNonagon, final boolean isDecagon, final String extraCapabilities, final Integer targetApi, final String eventVersion, final SdkEnvironment sdkEnvironment, final Boolean consentGranted, final Boolean consentHandled, final String countryCode, final String deviceCountryCode, final Boolean isSimulator, final boolean isLatchsky, final String hostLanguage, final ArrayList hostLanguageList, final String deviceLanguageCode, final String mediationVersion, final String deviceSubmodel, final Boolean isBstar, final Integer buildApiLevel, final String carrier, final Integer adCount, final Integer genericNetworkType, final Integer pageType, final String experimentId, final Boolean supportTransparentBackground, final String sessionId, final AdUnitQualitySignals adUnitQualitySignals, final Bundle extras, final Integer nativeVersion, final List nativeTemplates, final List nativeCustomTemplates, final Boolean enableNativeMediaOrientation, final String nativeMediaOrientation, final Boolean useCustomMute, final Integer sccgDirection, final Boolean sccgTap, final VideoOptionsSignal videoOptions, final Boolean disableImageLoading, final Integer preferredAdChoicesPosition, final Integer nativeRewardedVideo, final String topics, final Integer adTopicsPlacement, final int audioOutputState, final Boolean interstitialBannerRequestRate, final Boolean isIconAd, final Integer iconAdPlacement, final String correlationId, final Boolean usesMediaView, final String insertPackageName, final String initialPackageName, final String signalType, final Boolean scarSignal, final Integer personalizationType, final Integer lastFetchTime, final Map publisherSignals, final Boolean isSdkPreload, final Integer demandSourcePercent, final j_2 localSignals, final ParentAdConfig parentAdConfig, final Map mediationState, final Integer maxNumAds, final CsrbOutput csrbOutput, final ParentCommonConfig parentCommonConfig, final Long timeSignalIndex, final Integer s2sRequestRate) {
        this.publisherAdId = publisherAdId;
        this.validAdSizes = validAdSizes;
        this.requestAdFormat = requestAdFormat;
        this.inlineAdaptiveSlot = inlineAdaptiveSlot;
        this.format = format;
        this.fluid = fluid;
        this.slotSize = slotSize;
        this.screenDensity = screenDensity;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.userWidth = userWidth;
        this.userHeight = userHeight;
        this.screenOrientation = screenOrientation;
        this.slotName = slotName;
        this.rewardBrowserVisible = rewardBrowserVisible;
        this.rewardBrowserIntent = rewardBrowserIntent;
        this.signalsStartTimestamp = signalsStartTimestamp;
        this.keywords = keywords;
        this.safeAreaLeft = safeAreaLeft;
        this.safeAreaTop = safeAreaTop;
        this.safeAreaRight = safeAreaRight;
        this.safeAreaBottom = safeAreaBottom;
        this.roundedCornerTopLeft = roundedCornerTopLeft;
        this.roundedCornerTopRight = roundedCornerTopRight;
        this.roundedCornerBottomLeft = roundedCornerBottomLeft;
        this.roundedCornerBottomRight = roundedCornerBottomRight;
        this.childDirectedTreatmentTag = childDirectedTreatmentTag;
        this.echoData = echoData;
        this.isTestRequest = isTestRequest;
        this.impressionHeaderEnabled = impressionHeaderEnabled;
        this.publisherProvidedId = publisherProvidedId;
        this.pageUrl = pageUrl;
        this.neighboringContentUrls = neighboringContentUrls;
        this.customTargeting = customTargeting;
        this.requestAgent = requestAgent;
        this.underAgeOfConsentTag = underAgeOfConsentTag;
        this.maxAdContentRating = maxAdContentRating;
        this.adRequestExtraKey = adRequestExtraKey;
        this.mediaSettings = mediaSettings;
        this.adTypes = adTypes;
        this.installedAdapterData = installedAdapterData;
        this.appSwitched = appSwitched;
        this.androidPermissions = androidPermissions;
        this.personallyIdentifiableInformation = personallyIdentifiableInformation;
        this.qualitySignals = qualitySignals;
        this.audioMode = audioMode;
        this.muteAudio = muteAudio;
        this.startPaused = startPaused;
        this.mediaUserVolume = mediaUserVolume;
        this.requestMode = requestMode;
        this.requestInstanceVersion = requestInstanceVersion;
        this.androidAppVolume = androidAppVolume;
        this.androidAppMuted = androidAppMuted;
        this.deviceInfo = deviceInfo;
        this.cookieLessDataUpdateTime = cookieLessDataUpdateTime;
        this.forwardClientData = forwardClientData;
        this.forwardClientDataObject = forwardClientDataObject;
        this.forwardCommonClientData = forwardCommonClientData;
        this.forwardCommonClientDataObject = forwardCommonClientDataObject;
        this.sharedPreferences = sharedPreferences;
        this.gctToken = gctToken;
        this.deviceEnvironment = deviceEnvironment;
        this.collectResponseLogs = collectResponseLogs;
        this.testMode = testMode;
        this.linkedDevice = linkedDevice;
        this.inspectorExtras = inspectorExtras;
        this.rewardedInterstitialSessionDepth = rewardedInterstitialSessionDepth;
        this.omidVersion = omidVersion;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.deepLink = deepLink;
        this.requestId = requestId;
        this.realTimeBidding = realTimeBidding;
        this.contentList = contentList;
        this.gmpAppId = gmpAppId;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAppInstanceId = firebaseAppInstanceId;
        this.apmIdOrigin = apmIdOrigin;
        this.javascriptSource = javascriptSource;
        this.isNonagon = isNonagon;
        this.isDecagon = isDecagon;
        this.extraCapabilities = extraCapabilities;
        this.targetApi = targetApi;
        this.eventVersion = eventVersion;
        this.sdkEnvironment = sdkEnvironment;
        this.consentGranted = consentGranted;
        this.consentHandled = consentHandled;
        this.countryCode = countryCode;
        this.deviceCountryCode = deviceCountryCode;
        this.isSimulator = isSimulator;
        this.isLatchsky = isLatchsky;
        this.hostLanguage = hostLanguage;
        this.hostLanguageList = hostLanguageList;
        this.deviceLanguageCode = deviceLanguageCode;
        this.mediationVersion = mediationVersion;
        this.deviceSubmodel = deviceSubmodel;
        this.isBstar = isBstar;
        this.buildApiLevel = buildApiLevel;
        this.carrier = carrier;
        this.adCount = adCount;
        this.genericNetworkType = genericNetworkType;
        this.pageType = pageType;
        this.experimentId = experimentId;
        this.supportTransparentBackground = supportTransparentBackground;
        this.sessionId = sessionId;
        this.adUnitQualitySignals = adUnitQualitySignals;
        this.extras = extras;
        this.nativeVersion = nativeVersion;
        this.nativeTemplates = nativeTemplates;
        this.nativeCustomTemplates = nativeCustomTemplates;
        this.enableNativeMediaOrientation = enableNativeMediaOrientation;
        this.nativeMediaOrientation = nativeMediaOrientation;
        this.useCustomMute = useCustomMute;
        this.sccgDirection = sccgDirection;
        this.sccgTap = sccgTap;
        this.videoOptions = videoOptions;
        this.disableImageLoading = disableImageLoading;
        this.preferredAdChoicesPosition = preferredAdChoicesPosition;
        this.nativeRewardedVideo = nativeRewardedVideo;
        this.topics = topics;
        this.adTopicsPlacement = adTopicsPlacement;
        this.audioOutputState = audioOutputState;
        this.interstitialBannerRequestRate = interstitialBannerRequestRate;
        this.isIconAd = isIconAd;
        this.iconAdPlacement = iconAdPlacement;
        this.correlationId = correlationId;
        this.usesMediaView = usesMediaView;
        this.insertPackageName = insertPackageName;
        this.initialPackageName = initialPackageName;
        this.signalType = signalType;
        this.scarSignal = scarSignal;
        this.personalizationType = personalizationType;
        this.lastFetchTime = lastFetchTime;
        this.publisherSignals = publisherSignals;
        this.isSdkPreload = isSdkPreload;
        this.demandSourcePercent = demandSourcePercent;
        this.localSignals = localSignals;
        this.parentAdConfig = parentAdConfig;
        this.mediationState = mediationState;
        this.maxNumAds = maxNumAds;
        this.csrbOutput = csrbOutput;
        this.parentCommonConfig = parentCommonConfig;
        this.timeSignalIndex = timeSignalIndex;
        this.s2sRequestRate = s2sRequestRate;
    }
    
    /**
     * Returns the stored list itself, so changes made through it alter this instance. It is null
     * until setContentList is called.
     */
    public final List getContentList() {
        return this.contentList;
    }
    
    /**
     * Stores the reference as given. Null is accepted and restores the initial state.
     */
    public final void setContentList(final List contentList) {
        this.contentList = contentList;
    }
    
    public final void setTimeSignalIndex(final Long timeSignalIndex) {
        this.timeSignalIndex = timeSignalIndex;
    }
    
    /**
     * Sets the rate to 1 from its initial null. Nothing in this class sets it back, so a marked
     * instance keeps 1, and calling again has no further effect.
     */
    public final void markS2sRequested() {
        this.s2sRequestRate = 1;
    }
    
    /**
     * Package-private defaults. Strings start null, except publisherAdId, which is "0", and
     * slotName, mediaSettings, packageName and javascriptSource, which are "". validAdSizes,
     * adTypes, androidPermissions and hostLanguageList start as empty lists, installedAdapterData
     * as an empty map, and sharedPreferences as an empty Bundle. keywords, extras and the other
     * collections start null. Primitive numbers start at 0 and primitive flags at false, except
     * isDecagon, which starts true; boxed values start null. The nested
     * PersonallyIdentifiableInformation and SdkEnvironment come from their int constructors, which
     * ignore the argument and leave every field at its default.
     */
    AdRequestParams() {
        this("0", new ArrayList(), null, null, null, null, null, 0.0f, 0, 0, 0, 0, null, "", null, null, 0L, null, null,
                null, null, null, null, null, null, null, 0, null, false, false, null, null, null, null, null, 0, null,
                null, "", new ArrayList(), new LinkedHashMap(), null, new ArrayList(), new PersonallyIdentifiableInformation(0), null, 0, false,
                false, 0, 0, 0, 0.0f, false, new DeviceInfo(0), 0L, null, null, null, null, new Bundle(), null, null, null, 0,
                0, null, null, null, "", null, null, null, null, null, null, null, null, null, null, "", false, true,
                null, null, null, new SdkEnvironment(0), null, null, null, null, null, false, null, new ArrayList(), null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }
}
