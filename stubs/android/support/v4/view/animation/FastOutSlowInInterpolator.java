// Stand-in for the support library's FastOutSlowInInterpolator (com.android.support, which no registry here serves),
// used by SmartRefreshLayout's MaterialHeader 2.1.0, which was built against the support library: hands on to androidx.
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
