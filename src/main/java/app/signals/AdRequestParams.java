/*
 * Collects the signals sent with one ad request as public fields that Gson writes under the key in
 * each @SerializedName. PersonallyIdentifiableInformation, SdkEnvironment, VideoOptionsSignal and
 * other signal types are nested as sub-objects. Instances come from the package-private no-arg
 * constructor, which passes a fixed set of defaults to the private all-arguments constructor.
 * Callers then assign the public fields directly and add to the final collections. Every final
 * reference field starts as a fresh instance, so it can be added to without a null check, while
 * most other references start null. The three private fields are changed from outside only through
 * setContentList, setTimeSignalIndex and markS2sRequested.
 */
package app.signals;

import android.os.Bundle;

import ads.SharedHelper;
import ads.request.AdSize;
import adconfig.ParentAdConfig;
import adconfig.ParentCommonConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdRequestParams
{
    /**
     * Created once when the class is initialized and shared by every instance. As a static field
     * it is left out of the serialized request under Gson's default exclusion of static fields.
     */
    public static final SharedHelper sharedHelper = new SharedHelper();
    /**
     * Starts as the string "0" rather than null, so this key is written even if no caller sets it.
     */
    @SerializedName("adid_p")
    public String publisherAdId;
    /**
     * Final and initialized to an empty ArrayList, so sizes are added to this list. The reference
     * itself cannot be replaced after construction.
     */
    @SerializedName("valid_ad_sizes")
    public final ArrayList<AdSize> validAdSizes;
    @SerializedName("rafmt")
    public String requestAdFormat;
    @SerializedName("inline_adaptive_slot")
    public Boolean inlineAdaptiveSlot;
    @SerializedName("format")
    public String format;
    @SerializedName("fluid")
    public String fluid;
    @SerializedName("sz")
    public String slotSize;
    /**
     * Primitive fields such as this one have no unset state: Gson writes them even at their 0
     * default. Boxed fields left null are dropped under Gson's default of not serializing nulls.
     */
    @SerializedName("u_sd")
    public float screenDensity;
    @SerializedName("sw")
    public int screenWidth;
    @SerializedName("sh")
    public int screenHeight;
    @SerializedName("u_w")
    public int userWidth;
    @SerializedName("u_h")
    public int userHeight;
    @SerializedName("u_so")
    public String screenOrientation;
    /**
     * This field, mediaSettings, packageName and javascriptSource default to an empty string,
     * while most String fields default to null. A null check alone therefore does not show whether
     * a caller set them.
     */
    @SerializedName("slotname")
    public String slotName;
    @SerializedName("rbv")
    public Boolean rewardBrowserVisible;
    @SerializedName("rbi")
    public Boolean rewardBrowserIntent;
    @SerializedName("start_signals_timestamp")
    public long signalsStartTimestamp;
    /**
     * Not final and null by default, unlike validAdSizes, so a caller must assign a list before
     * adding keywords.
     */
    @SerializedName("kw")
    public ArrayList<String> keywords;
    /**
     * The four safe-area insets and the four rounded-corner values below are boxed Integers left
     * null by default. A side that is never set stays out of the output rather than being sent as
     * 0.
     */
    @SerializedName("sam_l")
    public Integer safeAreaLeft;
    @SerializedName("sam_t")
    public Integer safeAreaTop;
    @SerializedName("sam_r")
    public Integer safeAreaRight;
    @SerializedName("sam_b")
    public Integer safeAreaBottom;
    @SerializedName("rc_tl")
    public Integer roundedCornerTopLeft;
    @SerializedName("rc_tr")
    public Integer roundedCornerTopRight;
    @SerializedName("rc_bl")
    public Integer roundedCornerBottomLeft;
    @SerializedName("rc_br")
    public Integer roundedCornerBottomRight;
    @SerializedName("tag_for_child_directed_treatment")
    public int childDirectedTreatmentTag;
    @SerializedName("eco")
    public JsonObject echoData;
    @SerializedName("test_request")
    public boolean isTestRequest;
    @SerializedName("d_imp_hdr")
    public boolean impressionHeaderEnabled;
    @SerializedName("ppid")
    public String publisherProvidedId;
    @SerializedName("url")
    public String pageUrl;
    @SerializedName("neighboring_content_urls")
    public Set<String> neighboringContentUrls;
    /**
     * customTargeting, publisherSignals and mediationState are maps left null by default, unlike
     * installedAdapterData, so a caller must create one before putting entries.
     */
    @SerializedName("custom_targeting")
    public Map<String, String> customTargeting;
    @SerializedName("request_agent")
    public String requestAgent;
    @SerializedName("tag_for_under_age_of_consent")
    public int underAgeOfConsentTag;
    @SerializedName("max_ad_content_rating")
    public String maxAdContentRating;
    @SerializedName("arek")
    public String adRequestExtraKey;
    @SerializedName("ms")
    public String mediaSettings;
    /**
     * Final and starts empty. androidPermissions and hostLanguageList follow the same pattern:
     * lists that are added to but whose reference cannot be swapped.
     */
    @SerializedName("ad_types")
    public final ArrayList<String> adTypes;
    /**
     * The no-arg constructor backs this with a LinkedHashMap, so entries keep insertion order when
     * iterated or serialized. The field is final, so entries are added rather than the map
     * replaced.
     */
    @SerializedName("installed_adapter_data")
    public final Map<String, InstalledAdapterData> installedAdapterData;
    @SerializedName("app_switched")
    public Boolean appSwitched;
    @SerializedName("android_permissions")
    public final ArrayList<String> androidPermissions;
    /**
     * Final and preset to an instance whose fields are all null, so callers fill identifiers into
     * this object. Left untouched, it serializes as an empty object under Gson's default null
     * handling.
     */
    @SerializedName("pii")
    public final PersonallyIdentifiableInformation personallyIdentifiableInformation;
    /**
     * Null by default. A QualitySignals can only be built from a non-null AppStats, so that value
     * must exist before one is assigned here.
     */
    @SerializedName("quality_signals")
    public QualitySignals qualitySignals;
    @SerializedName("am")
    public int audioMode;
    @SerializedName("ma")
    public boolean muteAudio;
    @SerializedName("sp")
    public boolean startPaused;
    @SerializedName("muv")
    public int mediaUserVolume;
    @SerializedName("rm")
    public int requestMode;
    @SerializedName("riv")
    public int requestInstanceVersion;
    @SerializedName("android_app_volume")
    public float androidAppVolume;
    @SerializedName("android_app_muted")
    public boolean androidAppMuted;
    /**
     * Final and preset to new DeviceInfo(0), so the device sub-object exists from construction.
     */
    @SerializedName("device")
    public final DeviceInfo deviceInfo;
    @SerializedName("cldut")
    public long cookieLessDataUpdateTime;
    @SerializedName("fwd_cld")
    public String forwardClientData;
    @SerializedName("fwd_cld_obj")
    public JsonArray forwardClientDataObject;
    @SerializedName("fwd_common_cld")
    public String forwardCommonClientData;
    @SerializedName("fwd_common_cld_obj")
    public JsonObject forwardCommonClientDataObject;
    /**
     * Not final, yet the no-arg constructor gives it a new empty Bundle rather than null, so
     * callers can put values into it straight away.
     */
    @SerializedName("shared_pref")
    public Bundle sharedPreferences;
    @SerializedName("gct")
    public String gctToken;
    @SerializedName("de")
    public String deviceEnvironment;
    @SerializedName("collect_response_logs")
    public Boolean collectResponseLogs;
    @SerializedName("test_mode")
    public int testMode;
    @SerializedName("linked_device")
    public int linkedDevice;
    @SerializedName("inspector_extras")
    public String inspectorExtras;
    @SerializedName("risd")
    public Integer rewardedInterstitialSessionDepth;
    @SerializedName("omid_v")
    public String omidVersion;
    @SerializedName("pn")
    public String packageName;
    @SerializedName("vc")
    public Integer versionCode;
    @SerializedName("vnm")
    public String versionName;
    @SerializedName("dl")
    public String deepLink;
    @SerializedName("request_id")
    public String requestId;
    @SerializedName("rtb")
    public String realTimeBidding;
    private List contentList;
    @SerializedName("gmp_app_id")
    public String gmpAppId;
    @SerializedName("fbs_aiid")
    public String firebaseInstallationId;
    @SerializedName("fbs_aeid")
    public String firebaseAppInstanceId;
    @SerializedName("apm_id_origin")
    public String apmIdOrigin;
    @SerializedName("js")
    public String javascriptSource;
    /**
     * Final and set to false by the no-arg constructor; no code in this class assigns it
     * afterwards.
     */
    @SerializedName("is_nonagon")
    public final boolean isNonagon;
    /**
     * Defaults to true, the only primitive boolean field here that does not start false.
     */
    @SerializedName("is_decagon")
    public boolean isDecagon;
    @SerializedName("extra_caps")
    public String extraCapabilities;
    @SerializedName("target_api")
    public Integer targetApi;
    @SerializedName("ev")
    public String eventVersion;
    /**
     * Preset to new SdkEnvironment(0), which leaves isInstantApp null and isPrivilegedProcess
     * false.
     */
    @SerializedName("sdk_env")
    public final SdkEnvironment sdkEnvironment;
    @SerializedName("cog")
    public Boolean consentGranted;
    @SerializedName("coh")
    public Boolean consentHandled;
    @SerializedName("gl")
    public String countryCode;
    @SerializedName("dgl")
    public String deviceCountryCode;
    @SerializedName("simulator")
    public Boolean isSimulator;
    @SerializedName("is_latchsky")
    public boolean isLatchsky;
    @SerializedName("hl")
    public String hostLanguage;
    @SerializedName("hl_list")
    public final ArrayList<String> hostLanguageList;
    @SerializedName("dlc")
    public String deviceLanguageCode;
    @SerializedName("mv")
    public String mediationVersion;
    @SerializedName("submodel")
    public String deviceSubmodel;
    @SerializedName("is_bstar")
    public Boolean isBstar;
    @SerializedName("build_api_level")
    public Integer buildApiLevel;
    @SerializedName("carrier")
    public String carrier;
    @SerializedName("cnt")
    public Integer adCount;
    @SerializedName("gnt")
    public Integer genericNetworkType;
    @SerializedName("pt")
    public Integer pageType;
    @SerializedName("eid")
    public String experimentId;
    @SerializedName("support_transparent_background")
    public Boolean supportTransparentBackground;
    @SerializedName("session_id")
    public String sessionId;
    @SerializedName("ad_unit_quality_signals")
    public AdUnitQualitySignals adUnitQualitySignals;
    @SerializedName("extras")
    public Bundle extras;
    @SerializedName("native_version")
    public Integer nativeVersion;
    @SerializedName("native_templates")
    public List<String> nativeTemplates;
    @SerializedName("native_custom_templates")
    public List<String> nativeCustomTemplates;
    @SerializedName("enable_native_media_orientation")
    public Boolean enableNativeMediaOrientation;
    @SerializedName("native_media_orientation")
    public String nativeMediaOrientation;
    @SerializedName("use_custom_mute")
    public Boolean useCustomMute;
    @SerializedName("sccg_dir")
    public Integer sccgDirection;
    @SerializedName("sccg_tap")
    public Boolean sccgTap;
    /**
     * Null by default; assigning a VideoOptionsSignal sends its three video flags as a nested
     * object.
     */
    @SerializedName("video")
    public VideoOptionsSignal videoOptions;
    @SerializedName("disable_image_loading")
    public Boolean disableImageLoading;
    @SerializedName("preferred_ad_choices_position")
    public Integer preferredAdChoicesPosition;
    @SerializedName("nrwv")
    public Integer nativeRewardedVideo;
    @SerializedName("topics")
    public String topics;
    @SerializedName("atps")
    public Integer adTopicsPlacement;
    /**
     * A primitive int among boxed neighbours, so it is always sent, as 0 unless set.
     */
    @SerializedName("aos")
    public int audioOutputState;
    @SerializedName("ibrr")
    public Boolean interstitialBannerRequestRate;
    @SerializedName("iconad")
    public Boolean isIconAd;
    @SerializedName("iconad_placement")
    public Integer iconAdPlacement;
    @SerializedName("correlation_id")
    public String correlationId;
    @SerializedName("uses_media_view")
    public Boolean usesMediaView;
    @SerializedName("ins_pn")
    public String insertPackageName;
    @SerializedName("ini_pn")
    public String initialPackageName;
    @SerializedName("signal_type")
    public String signalType;
    @SerializedName("scar")
    public Boolean scarSignal;
    @SerializedName("ppt_p13n")
    public Integer personalizationType;
    @SerializedName("lft")
    public Integer lastFetchTime;
    @SerializedName("p_signals")
    public Map<String, String> publisherSignals;
    @SerializedName("is_sdk_preload")
    public Boolean isSdkPreload;
    @SerializedName("dspct")
    public Integer demandSourcePercent;
    @SerializedName("l_signals")
    public JsonObject localSignals;
    @SerializedName("parent_ad_config")
    public ParentAdConfig parentAdConfig;
    @SerializedName("m_state")
    public Map<String, String> mediationState;
    @SerializedName("max_num_ads")
    public Integer maxNumAds;
    @SerializedName("csrb_output")
    public CsrbOutput csrbOutput;
    @SerializedName("parent_common_config")
    public ParentCommonConfig parentCommonConfig;
    /**
     * Private, with a setter but no getter in this class. It starts null, and setTimeSignalIndex
     * may store null again.
     */
    @SerializedName("tsi")
    private Long timeSignalIndex;
    /**
     * Starts null and becomes 1 through markS2sRequested; nothing in this class moves it back to
     * null.
     */
    @SerializedName("s2s_rr")
    private Integer s2sRequestRate;
    
    /**
     * Assigns each argument to the instance field of the same name, in declaration order.
     * References are stored as passed, with no copies and no null checks. The collection
     * parameters are raw types assigned to generic fields, so element types are not checked here.
     * Being private, this constructor is reached in this class only through the no-arg
     * constructor.
     */
    private AdRequestParams(final String publisherAdId, final ArrayList validAdSizes, final String requestAdFormat, final Boolean inlineAdaptiveSlot, final String format, final String fluid, final String slotSize, final float screenDensity, final int screenWidth, final int screenHeight, final int userWidth, final int userHeight, final String screenOrientation, final String slotName, final Boolean rewardBrowserVisible, final Boolean rewardBrowserIntent, final long signalsStartTimestamp, final ArrayList keywords, final Integer safeAreaLeft, final Integer safeAreaTop, final Integer safeAreaRight, final Integer safeAreaBottom, final Integer roundedCornerTopLeft, final Integer roundedCornerTopRight, final Integer roundedCornerBottomLeft, final Integer roundedCornerBottomRight, final int childDirectedTreatmentTag, final JsonObject echoData, final boolean isTestRequest, final boolean impressionHeaderEnabled, final String publisherProvidedId, final String pageUrl, final Set neighboringContentUrls, final Map customTargeting, final String requestAgent, final int underAgeOfConsentTag, final String maxAdContentRating, final String adRequestExtraKey, final String mediaSettings, final ArrayList adTypes, final Map installedAdapterData, final Boolean appSwitched, final ArrayList androidPermissions, final PersonallyIdentifiableInformation personallyIdentifiableInformation, final QualitySignals qualitySignals, final int audioMode, final boolean muteAudio, final boolean startPaused, final int mediaUserVolume, final int requestMode, final int requestInstanceVersion, final float androidAppVolume, final boolean androidAppMuted, final DeviceInfo deviceInfo, final long cookieLessDataUpdateTime, final String forwardClientData, final JsonArray forwardClientDataObject, final String forwardCommonClientData, final JsonObject forwardCommonClientDataObject, final Bundle sharedPreferences, final String gctToken, final String deviceEnvironment, final Boolean collectResponseLogs, final int testMode, final int linkedDevice, final String inspectorExtras, final Integer rewardedInterstitialSessionDepth, final String omidVersion, final String packageName, final Integer versionCode, final String versionName, final String deepLink, final String requestId, final String realTimeBidding, final List contentList, final String gmpAppId, final String firebaseInstallationId, final String firebaseAppInstanceId, final String apmIdOrigin, final String javascriptSource, final boolean isNonagon, final boolean isDecagon, final String extraCapabilities, final Integer targetApi, final String eventVersion, final SdkEnvironment sdkEnvironment, final Boolean consentGranted, final Boolean consentHandled, final String countryCode, final String deviceCountryCode, final Boolean isSimulator, final boolean isLatchsky, final String hostLanguage, final ArrayList hostLanguageList, final String deviceLanguageCode, final String mediationVersion, final String deviceSubmodel, final Boolean isBstar, final Integer buildApiLevel, final String carrier, final Integer adCount, final Integer genericNetworkType, final Integer pageType, final String experimentId, final Boolean supportTransparentBackground, final String sessionId, final AdUnitQualitySignals adUnitQualitySignals, final Bundle extras, final Integer nativeVersion, final List nativeTemplates, final List nativeCustomTemplates, final Boolean enableNativeMediaOrientation, final String nativeMediaOrientation, final Boolean useCustomMute, final Integer sccgDirection, final Boolean sccgTap, final VideoOptionsSignal videoOptions, final Boolean disableImageLoading, final Integer preferredAdChoicesPosition, final Integer nativeRewardedVideo, final String topics, final Integer adTopicsPlacement, final int audioOutputState, final Boolean interstitialBannerRequestRate, final Boolean isIconAd, final Integer iconAdPlacement, final String correlationId, final Boolean usesMediaView, final String insertPackageName, final String initialPackageName, final String signalType, final Boolean scarSignal, final Integer personalizationType, final Integer lastFetchTime, final Map publisherSignals, final Boolean isSdkPreload, final Integer demandSourcePercent, final JsonObject localSignals, final ParentAdConfig parentAdConfig, final Map mediationState, final Integer maxNumAds, final CsrbOutput csrbOutput, final ParentCommonConfig parentCommonConfig, final Long timeSignalIndex, final Integer s2sRequestRate) {
        this.publisherAdId = publisherAdId;
        // validAdSizes is final, so this is its only assignment. The list passed in is the same
        // list later mutated through the field.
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
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this instance. It returns null until setContentList stores a list.
     */
    public final List getContentList() {
        return this.contentList;
    }
    
    /**
     * Replaces the reference as given; passing null clears it.
     */
    public final void setContentList(final List contentList) {
        this.contentList = contentList;
    }
    
    /**
     * Stores the value as given, including null.
     */
    public final void setTimeSignalIndex(final Long timeSignalIndex) {
        this.timeSignalIndex = timeSignalIndex;
    }
    
    /**
     * Sets the rate to 1 on each call, so repeated calls leave the same state: null becomes 1, and
     * 1 stays 1.
     */
    public final void markS2sRequested() {
        this.s2sRequestRate = 1;
    }
    
    /**
     * Package-private, so only code in app.signals can create instances. It supplies every default
     * the rest of the class relies on, such as the empty final collections and the "0"
     * publisherAdId.
     */
    AdRequestParams() {
        // Arguments are matched to the private constructor purely by position, so the long runs of
        // null must keep their exact length. The first "0" lands in publisherAdId, and the lone 0
        // after nine nulls on the eighth row lands in audioOutputState. The false and true that
        // close the fifth row are isNonagon and isDecagon. Because null fits any reference
        // parameter, inserting or dropping one null shifts later defaults into the wrong fields
        // without a compile error wherever the types still line up.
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
