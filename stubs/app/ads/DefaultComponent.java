// Stand-in for an internal class of the Google Mobile Ads SDK (named app.ads.DefaultComponent in the code): what
// DefaultComponentProvider and DefaultFactory provide; built with no arguments.
package app.ads;

public class DefaultComponent {
}
