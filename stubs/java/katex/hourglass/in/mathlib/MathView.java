// Stand-in for KaTeX MathView (katex.hourglass.in.mathlib): only the called members; it shows the text it is given as HTML, without typesetting formulas.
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

    public void setDisplayText(String text) {
        loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }
}
