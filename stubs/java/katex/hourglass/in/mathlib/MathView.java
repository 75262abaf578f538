// Stand-in for KaTeX MathView (katex.hourglass.in.mathlib): a WebView that shows the HTML text it is given; only the members the app calls.
package katex.hourglass.in.mathlib;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MathView extends WebView {

    public MathView(Context context) {
        super(context);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the text (HTML, TeX left as written) as the page's body. */
    public void setDisplayText(String text) {
        loadDataWithBaseURL(null, "<html><body>" + text + "</body></html>", "text/html", "utf-8", null);
    }
}
