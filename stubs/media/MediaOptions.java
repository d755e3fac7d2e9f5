// Stand-in for an options type of the Google Mobile Ads SDK (named media.MediaOptions in the code), held by the
// repo's ads/view/LayoutConfig; the code uses it as a type only.
package media;

public final class MediaOptions {
}
