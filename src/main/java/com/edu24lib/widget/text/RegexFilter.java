/*
 * An InputFilter for text fields, built from a regular expression.
 */
package com.edu24lib.widget.text;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

// Keeps typed text only when it matches the pattern as a whole.
public class RegexFilter implements InputFilter {
    private final Pattern pattern;

    public RegexFilter(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Null keeps the insertion and "" drops it whole. Only the inserted span is tested, e.g.
        // with [0-9]* typing "a" is rejected.
        return pattern.matcher(source.subSequence(start, end)).matches() ? null : "";
    }
}
