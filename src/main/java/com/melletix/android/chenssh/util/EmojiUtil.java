/*
 * Turns "[name]" codes into inline pictures: handlerEmojiText finds each code with EMOJI_CODE,
 * decodes the asset emoji/name.png and lays an ImageSpan over the code's characters. The TextView
 * overload only shows that result, and null content is treated as "".
 */
package com.melletix.android.chenssh.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows emoji codes of comments, written as "[name]", as the pictures assets/emoji/name.png; a code
 * without such a picture stays text.
 */
public class EmojiUtil {
    /**
     * Matches a bracketed run holding no bracket itself, so "[a[b]" matches only "[b]"; group 1 is
     * the name without the brackets.
     */
    private static final Pattern EMOJI_CODE = Pattern.compile("\\[([^\\[\\]]+)\\]");

    public static SpannableStringBuilder handlerEmojiText(String content, Context context) throws IOException {
        SpannableStringBuilder sb = new SpannableStringBuilder(content == null ? "" : content);
        // Spans only mark characters and never change the text, so the match positions found here
        // stay valid for setSpan.
        Matcher m = EMOJI_CODE.matcher(sb.toString());
        while (m.find()) {
            InputStream in;
            try {
                in = context.getAssets().open("emoji/" + m.group(1) + ".png");
            } catch (FileNotFoundException e) {
                // A code with no matching asset keeps its text and the loop moves on to the next
                // match.
                continue;
            }
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                // The stream is closed even when decoding throws.
                in.close();
            }
            // decodeStream gives null for data it can't decode, and that code then stays as text.
            if (bitmap != null) {
                sb.setSpan(new ImageSpan(context, bitmap), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

    public static void handlerEmojiText(TextView textView, String content, Context context) throws IOException {
        textView.setText(handlerEmojiText(content, context));
    }
}
