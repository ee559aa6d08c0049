// Stand-in for the old support library's Fragment, which is not in this AndroidX build:
// arouter-compiler looks the type up while it writes the route groups. Nothing else uses it.
package android.support.v4.app;

public class Fragment {
}
