// Stand-in for the old support library's Fragment, which ARouter 1.5.2 (built before AndroidX) names:
// its route processor looks the type up, and its runtime tests `instanceof` against it.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
