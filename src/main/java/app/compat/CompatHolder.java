/*
 * Wraps one of several platform or library objects in a single holder: the constructor sets an int
 * kind tag and stores the wrapped object in target, and each method casts target to the type it
 * needs. The methods fall into groups: content-info getters and builder setters, a soft-keyboard
 * focus helper, Play Billing connection callbacks that query products for a BuyPremiumActivity, a
 * swipe-dismiss action, copying a stream to a file through a pooled buffer, a PDF tokenizer with a
 * recursive object parser, and CRC-tracked byte reads. The tokenizer and parser share one
 * PdfTokenizer, and parseObject consumes tokens through nextToken. The byte readers share one
 * ChecksumState and keep its buffer window, CRC and consumed count in step. A method must only be
 * called on a holder whose target has the type it casts to; otherwise the cast throws
 * ClassCastException.
 */
package app.compat;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import com.google.android.material.behavior.SwipeDismissBehavior;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfString;

import core.InsetsControllerHolder;
import core.ShowSoftInputRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Objects;
import java.util.zip.CRC32;

import messages.ErrorMessages;

import money.manager.budget.flivion.BuyPremiumActivity;

import pdf.ByteSource;
import pdf.PdfKeyword;
import pdf.PdfTokenizer;

import app.callbacks.BillingListener;

import tokens.TokenType;

import transport.ChecksumState;

public class CompatHolder implements BillingClientStateListener {

    /**
     * Set once by the constructor and never changed; only toString branches on it, so it does not
     * protect the casts in the other methods.
     */
    public final int kind;
    /**
     * Left null by the (int, boolean) constructor; focusView is the only method that checks for
     * null, and it returns early.
     */
    public Object target;

    /**
     * Leaves target null; the caller assigns it through the public field or uses the holder only
     * where a null target is handled.
     */
    public CompatHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 17 builds a new InputContentInfoCompat from the three arguments; no method here reads
     * it back.
     */
    public CompatHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 17;
        this.target = new InputContentInfoCompat(contentUri, description, linkUri);
    }

    /**
     * General form: the caller picks both the tag and the object. The View constructor and
     * onBillingServiceDisconnected build nested holders this way.
     */
    public CompatHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 7 around an InsetsControllerHolder whose view is null and whose controller is the given
     * one.
     */
    public CompatHolder(WindowInsetsController windowInsetsController) {
        this.kind = 7;
        InsetsControllerHolder holder = new InsetsControllerHolder(null, 6);
        holder.controller = windowInsetsController;
        this.target = holder;
    }

    /**
     * Kind 7 again, but the wrapped object depends on the running API level.
     */
    public CompatHolder(View view) {
        this.kind = 7;
        CompatHolder impl;
        // API 30 and above get an InsetsControllerHolder bound to the view. Older releases get a
        // nested kind-6 CompatHolder whose target is the view itself, which is the shape focusView
        // expects.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerHolder holder = new InsetsControllerHolder(view, 6);
            impl = holder;
            holder.view = view;
        } else {
            impl = new CompatHolder(view, 6);
        }
        this.target = impl;
    }

    /**
     * Kind 4 holds a ContentInfo.Builder; setExtras, setFlags, setLinkUri and toCompat work on it.
     */
    public CompatHolder(ClipData clip, int source) {
        this.kind = 4;
        this.target = new ContentInfo.Builder(clip, source);
    }

    /**
     * Kind 5 holds a finished ContentInfo; the null check fails at construction, before a getter
     * can hit it.
     */
    public CompatHolder(ContentInfo contentInfo) {
        this.kind = 5;
        Objects.requireNonNull(contentInfo);
        this.target = contentInfo;
    }

    // Skips count bytes, buffered ones first, feeding all of them into the CRC.
    public static void skipBytes(CompatHolder compatHolder, int count) {
        // Example: with 10 bytes buffered and count 1200, 10 come from the buffer and the other
        // 1190 are read from the source in chunks of 512, 512 and 166, all fed to the CRC.
        ChecksumState checksumState = (ChecksumState) compatHolder.target;
        int buffered = checksumState.inputEnd - checksumState.inputStart;
        CRC32 crc = checksumState.crc;
        int remaining;
        if (buffered > 0) {
            int min = Math.min(buffered, count);
            int inputStart = checksumState.inputStart;
            crc.update(checksumState.input, inputStart, min);
            checksumState.inputStart += min;
            remaining = count - min;
        } else {
            remaining = count;
        }
        if (remaining > 0) {
            byte[] bytes = new byte[512];
            int chunk;
            for (int done = 0; done < remaining; done += chunk) {
                chunk = Math.min(remaining - done, 512);
                checksumState.source.readBytes(bytes, 0, chunk);
                crc.update(bytes, 0, chunk);
            }
        }
        // The consumed counter grows by the full count, whichever way the bytes were obtained.
        checksumState.bytesConsumed += count;
    }

    /**
     * Picks a view to receive the soft keyboard and defers the request with post, so it runs on
     * the view's thread after the current work.
     */
    public void focusView() {
        View view = (View) this.target;
        if (view == null) {
            return;
        }
        View focused = null;
        // A view that edits text, or any view in edit mode, takes focus itself; otherwise the view
        // already focused anywhere in the window is used.
        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus();
            focused = view;
        } else {
            focused = view.getRootView().findFocus();
        }
        // If nothing has focus, the window's android.R.id.content view is used instead.
        if (focused == null) {
            focused = view.getRootView().findViewById(android.R.id.content);
        }
        // Nothing is posted unless the chosen view's window has focus.
        if (focused != null && focused.hasWindowFocus()) {
            focused.post(new ShowSoftInputRunnable(focused, 0));
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Code 0 is the billing library's OK result. Any other result is ignored, with no retry
        // and no log.
        if (billingResult.getResponseCode() == 0) {
            BuyPremiumActivity buyPremiumActivity = (BuyPremiumActivity) this.target;
            // A null target throws NullPointerException here, before any query is built.
            buyPremiumActivity.getClass();
            QueryProductDetailsParams.Builder productQueryBuilder = QueryProductDetailsParams.newBuilder();
            QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[1];
            QueryProductDetailsParams.Product.Builder productItemBuilder = QueryProductDetailsParams.Product.newBuilder();
            // First query: one subscription product, answered by a BillingListener with mode 1.
            productItemBuilder.setProductId("mybudget_subs");
            productItemBuilder.setProductType("subs");
            products[0] = productItemBuilder.build();
            int i = 0;
            // Checks each slot of the one-element array before it goes into the product list; a
            // null slot throws with its index.
            for (int i1 = 0; i1 < 1; i1++) {
                if (products[i1] == null) {
                    throw new NullPointerException("at index " + i1);
                }
            }
            productQueryBuilder.setProductList(Arrays.asList(products));
            QueryProductDetailsParams productQuery = productQueryBuilder.build();
            // Both queries are asynchronous and sent back to back, so the two listeners may be
            // called in either order.
            buyPremiumActivity.billingClient.queryProductDetailsAsync(productQuery, new BillingListener(buyPremiumActivity, 1));
            // Second query: one in-app product, answered by a BillingListener with mode 2.
            QueryProductDetailsParams.Builder productQueryBuilder2 = QueryProductDetailsParams.newBuilder();
            QueryProductDetailsParams.Product[] products2 = new QueryProductDetailsParams.Product[1];
            QueryProductDetailsParams.Product.Builder productItemBuilder2 = QueryProductDetailsParams.Product.newBuilder();
            productItemBuilder2.setProductId("mybudget_lifetime");
            productItemBuilder2.setProductType("inapp");
            products2[0] = productItemBuilder2.build();
            for (; i < 1; i++) {
                if (products2[i] == null) {
                    throw new NullPointerException("at index " + i);
                }
            }
            productQueryBuilder2.setProductList(Arrays.asList(products2));
            QueryProductDetailsParams productQuery2 = productQueryBuilder2.build();
            buyPremiumActivity.billingClient.queryProductDetailsAsync(productQuery2, new BillingListener(buyPremiumActivity, 2));
            Log.d("Billing", "Success");
        }
    }

    public ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    /**
     * Returns false and leaves the view unchanged if the behavior refuses to dismiss it. Otherwise
     * it moves, hides and reports the view at once, with no animation.
     */
    public boolean dismissView(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }
        // Layout direction 1 is the platform's RTL value. The target must be a SwipeBehavior,
        // since its swipeDirection field is read after the cast.
        boolean isRtl = view.getLayoutDirection() == 1;
        int direction = ((SwipeBehavior) swipeDismissBehavior).swipeDirection;
        // The view slides out by its full width: leftward when the direction is 0 in RTL or 1 in LTR,
        // rightward otherwise. A 300-pixel view moves by -300 or +300, is then made
        // transparent, and the dismiss listener is told.
        view.offsetLeftAndRight(((direction == 0 && isRtl) || (direction == 1 && !isRtl)) ? -view.getWidth() : view.getWidth());
        view.setAlpha(0.0f);
        if (swipeDismissBehavior.getListener() != null) {
            swipeDismissBehavior.getListener().onDismiss(view);
        }
        return true;
    }

    /**
     * getFlags, getSource and getClip need a kind-5 holder that wraps a built ContentInfo.
     */
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Each disconnect starts one new connection attempt straight away, with the same activity
        // as callback target.
        BuyPremiumActivity buyPremiumActivity = (BuyPremiumActivity) this.target;
        // Hands startConnection a fresh kind-2 holder over the same activity, so its callbacks
        // land back in this class.
        buyPremiumActivity.billingClient.startConnection(new CompatHolder(buyPremiumActivity, 2));
        Log.d("Billing", "Failed");
    }

    public ContentInfo toContentInfo() {
        return (ContentInfo) this.target;
    }

    /**
     * The three setters need a kind-4 holder; they change the wrapped builder and return nothing.
     */
    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) this.target).setExtras(bundle);
    }

    public void setFlags(int flags) {
        ((ContentInfo.Builder) this.target).setFlags(flags);
    }

    public void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) this.target).setLinkUri(uri);
    }

    @Override
    public String toString() {
        // Only kind 5 gets a custom text that wraps the ContentInfo's own string; every other kind
        // uses Object.toString.
        switch (this.kind) {
            case 5:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Builds a new ContentInfo from the builder's current state on each call, so setter calls made
     * later show up only in later results.
     */
    public ContentInfoCompat toCompat() {
        return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) this.target).build());
    }

    /**
     * Copies the whole input stream into the file and returns true, or false on an IOException.
     * The input stream is never closed here, so it stays with the caller.
     */
    public boolean encodeStreamToFile(Object data, File file, Options encodeOptions) {
        InputStream inputStream = (InputStream) data;
        ArrayPool arrayPool = (ArrayPool) this.target;
        // Borrows a 64 KiB byte array from the pool. Every exit path puts it back, so the pool
        // gets its array again whether the method returns or throws.
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        OutputStream outputStream = null;
        boolean written;
        try {
            try {
                outputStream = new FileOutputStream(file);
                while (true) {
                    // Copies until read returns -1; each write uses only the count actually read,
                    // so a short final read of, say, 100 bytes writes 100.
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.close();
                written = true;
            } catch (IOException e) {
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
                written = false;
            }
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.put(buffer);
            throw th;
        }
        // Closes again after the explicit close; an IOException from this second close is ignored.
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
        arrayPool.put(buffer);
        return written;
    }

    // Reads the next token that is not a comment; returns false at end of input.
    public boolean nextToken() {
        // Loops so that whitespace and comment tokens are skipped: the method returns only a real
        // token or false at end of input.
        while (true) {
            PdfTokenizer pdfTokenizer = (PdfTokenizer) this.target;
            ByteSource byteSource = pdfTokenizer.source;
            int ch = byteSource.read();
            if (ch != -1 && PdfTokenizer.isWhitespace(ch)) {
                continue;
            }
            boolean found;
            // End of input sets type 11, leaves stringValue as it was and reports false.
            if (ch == -1) {
                pdfTokenizer.tokenType = 11;
                found = false;
            } else {
                StringBuilder sb = pdfTokenizer.buffer;
                sb.setLength(0);
                // Each token starts with an empty buffer and value, so tokens without text, such
                // as brackets, end with an empty stringValue.
                pdfTokenizer.stringValue = "";
                if (ch == 37) {
                    // '%': comment up to the end of the line
                    pdfTokenizer.tokenType = 4;
                    int next;
                    do {
                        next = byteSource.read();
                    } while (next != -1 && next != 13 && next != 10);
                } else if (ch == 40) {
                    // '(': literal string with escapes and nested parentheses
                    sb.setLength(0);
                    pdfTokenizer.tokenType = 2;
                    pdfTokenizer.hexString = false;
                    int depth = 0;
                    int next;
                    while (true) {
                        next = byteSource.read();
                        if (next == -1) {
                            break;
                        }
                        // Nested parentheses are kept in the value. Example: (a(b)c) gives a(b)c,
                        // and the closing parenthesis at depth -1 ends the string without being
                        // appended.
                        if (next == 40) {
                            depth++;
                        } else if (next == 41) {
                            depth--;
                        } else if (next == 92) {
                            next = byteSource.read();
                            boolean lineBreak;
                            // A backslash before LF, CR or CRLF joins lines: both the backslash
                            // and the line break are dropped.
                            if (next == 10) {
                                lineBreak = true;
                            } else if (next == 13) {
                                next = byteSource.read();
                                if (next != 10) {
                                    pdfTokenizer.pushBack(next);
                                }
                                lineBreak = true;
                            } else {
                                lineBreak = false;
                                // Other escaped characters, such as a backslash or a parenthesis,
                                // are kept literally and do not change the depth.
                                if (next == 98) {
                                    next = 8;
                                } else if (next == 102) {
                                    next = 12;
                                } else if (next == 110) {
                                    next = 10;
                                } else if (next == 114) {
                                    next = 13;
                                } else if (next == 116) {
                                    next = 9;
                                } else if (next != 40 && next != 41 && next >= 48 && next <= 55) {
                                    // octal escape of up to three digits
                                    next -= 48;
                                    int digit = byteSource.read();
                                    if (digit >= 48 && digit <= 55) {
                                        // Example: \101 gives (1<<3)+0 = 8, then (8<<3)+1 = 65,
                                        // the letter A. The third digit's result is masked to one
                                        // byte, and a non-octal character after the digits is
                                        // pushed back.
                                        next = (next << 3) + digit - 48;
                                        digit = byteSource.read();
                                        if (digit >= 48 && digit <= 55) {
                                            next = ((next << 3) + digit - 48) & 0xff;
                                        } else {
                                            pdfTokenizer.pushBack(digit);
                                        }
                                    } else {
                                        pdfTokenizer.pushBack(digit);
                                    }
                                }
                            }
                            if (lineBreak) {
                                continue;
                            }
                            if (next < 0) {
                                break;
                            }
                        } else if (next == 13) {
                            next = byteSource.read();
                            if (next < 0) {
                                break;
                            }
                            if (next != 10) {
                                pdfTokenizer.pushBack(next);
                                next = 10;
                            }
                        }
                        if (depth == -1) {
                            break;
                        }
                        sb.append((char) next);
                    }
                    // End of input before the closing parenthesis is reported through throwError.
                    if (next == -1) {
                        pdfTokenizer.throwError(ErrorMessages.format("error.reading.string"));
                        throw null;
                    }
                } else {
                    boolean[] delimiters = PdfTokenizer.delimiters;
                    if (ch == 47) {
                        // '/': name, with #xx hex escapes
                        sb.setLength(0);
                        pdfTokenizer.tokenType = 3;
                        while (true) {
                            ch = byteSource.read();
                            // The table is indexed by ch + 1, so end of input (-1) uses slot 0 and
                            // also ends a name.
                            if (delimiters[ch + 1]) {
                                break;
                            }
                            if (ch == 35) {
                                // #xx gives one character from two hex digits: /A#20B gives the
                                // name "A B".
                                ch = (PdfTokenizer.getHex(byteSource.read()) << 4) + PdfTokenizer.getHex(byteSource.read());
                            }
                            sb.append((char) ch);
                        }
                        // The delimiter that ended the name is returned to the source so the next
                        // token starts with it.
                        pdfTokenizer.pushBack(ch);
                    } else if (ch == 60) {
                        // A second '<' makes the two-character dictionary opener (type 7);
                        // anything else begins a hex string, and that character is its first
                        // digit.
                        int high = byteSource.read();
                        if (high != 60) {
                            // '<': hex string
                            sb.setLength(0);
                            pdfTokenizer.tokenType = 2;
                            pdfTokenizer.hexString = true;
                            int low = 0;
                            while (true) {
                                if (PdfTokenizer.isWhitespace(high)) {
                                    high = byteSource.read();
                                    continue;
                                }
                                // Whitespace between digits is skipped. <4869> gives the two
                                // characters 0x48 and 0x69.
                                if (high != 62) {
                                    high = PdfTokenizer.getHex(high);
                                    if (high >= 0) {
                                        do {
                                            low = byteSource.read();
                                        } while (PdfTokenizer.isWhitespace(low));
                                        if (low != 62) {
                                            low = PdfTokenizer.getHex(low);
                                            if (low >= 0) {
                                                sb.append((char) ((high << 4) + low));
                                                high = byteSource.read();
                                                continue;
                                            }
                                        } else {
                                            // An odd final digit is padded with a zero low nibble:
                                            // <486> ends with 0x60.
                                            sb.append((char) (high << 4));
                                        }
                                    }
                                }
                                // A negative value means getHex rejected a character, which fails
                                // the token; a '>' leaves both values non-negative and ends the
                                // string normally.
                                if (high < 0 || low < 0) {
                                    pdfTokenizer.throwError(ErrorMessages.format("error.reading.string"));
                                    throw null;
                                }
                                break;
                            }
                        } else {
                            pdfTokenizer.tokenType = 7;
                        }
                    } else if (ch == 62) {
                        // A single '>' is an error; only '>>' is accepted (type 8).
                        if (byteSource.read() != 62) {
                            pdfTokenizer.throwError(ErrorMessages.format("greaterthan.not.expected"));
                            throw null;
                        }
                        pdfTokenizer.tokenType = 8;
                    } else if (ch == 91) {
                        pdfTokenizer.tokenType = 5;
                    } else if (ch == 93) {
                        pdfTokenizer.tokenType = 6;
                    } else {
                        sb.setLength(0);
                        // Anything that is not a sign, a dot or a digit is read as a bare word
                        // (type 10) up to the next delimiter.
                        if (ch != 45 && ch != 43 && ch != 46 && (ch < 48 || ch > 57)) {
                            pdfTokenizer.tokenType = 10;
                            do {
                                sb.append((char) ch);
                                ch = byteSource.read();
                            } while (!delimiters[ch + 1]);
                        } else {
                            pdfTokenizer.tokenType = 1;
                            boolean hasDot = false;
                            int minusCount = 0;
                            // Several leading minus signs are folded into one '-' while being
                            // counted.
                            if (ch == 45) {
                                do {
                                    minusCount++;
                                    ch = byteSource.read();
                                } while (ch == 45);
                                sb.append('-');
                            } else {
                                sb.append((char) ch);
                                ch = byteSource.read();
                            }
                            // Digits and dots are taken in any order; this loop does no further
                            // checks.
                            for (; ch != -1 && ((ch >= 48 && ch <= 57) || ch == 46); ch = byteSource.read()) {
                                if (ch == 46) {
                                    hasDot = true;
                                }
                                sb.append((char) ch);
                            }
                            // several leading minus signs without a fraction read as zero
                            if (minusCount > 1 && !hasDot) {
                                sb.setLength(0);
                                sb.append('0');
                            }
                        }
                        // The character that ended the number or word is pushed back for the next
                        // call, except at end of input.
                        if (ch != -1) {
                            pdfTokenizer.pushBack(ch);
                        }
                    }
                }
                pdfTokenizer.stringValue = sb.toString();
                found = true;
            }
            if (!found) {
                return false;
            }
            // Type 4 marks a comment, which sends the loop round again.
            if (pdfTokenizer.tokenType != 4) {
                break;
            }
        }
        return true;
    }

    /**
     * Builds one PdfObject from the token stream and returns null only when the input is already
     * exhausted. Arrays and dictionaries recurse through this method, so nesting depth follows the
     * input.
     */
    public PdfObject parseObject() throws IOException {
        if (!nextToken()) {
            return null;
        }
        PdfTokenizer pdfTokenizer = (PdfTokenizer) this.target;
        int tokenType = pdfTokenizer.tokenType;
        // The switch uses the category that TokenType.typeOf maps the raw type to, while the
        // dictionary loop below compares raw types directly.
        switch (TokenType.typeOf(tokenType)) {
            case 0:
                return new PdfNumber(pdfTokenizer.stringValue);
            case 1:
                PdfString string = new PdfString(pdfTokenizer.stringValue, null);
                string.setHexWriting(pdfTokenizer.hexString);
                return string;
            case 2:
                return new PdfName(pdfTokenizer.stringValue, false);
            case 4:
                PdfArray array = new PdfArray();
                while (true) {
                    // Each element is parsed recursively, so nested arrays and dictionaries become
                    // single elements.
                    PdfObject item = parseObject();
                    // Input that runs out before "]" is an error, as for a dictionary below.
                    if (item == null) {
                        throw new IOException(ErrorMessages.format("unexpected.end.of.file"));
                    }
                    // The loop stops when an element's negated type() is 5, and rejects 7 as a
                    // stray dictionary close.
                    int itemType = -item.type();
                    if (itemType == 5) {
                        return array;
                    }
                    if (itemType == 7) {
                        throw new IOException(ErrorMessages.format("unexpected.gt.gt"));
                    }
                    array.add(item);
                }
            case 6:
                PdfDictionary dictionary = new PdfDictionary();
                // Keys are read as raw tokens. Raw type 8 closes the dictionary, and a bare "def"
                // word between entries is skipped.
                while (nextToken()) {
                    int type = pdfTokenizer.tokenType;
                    if (type == 8) {
                        return dictionary;
                    }
                    if (type == 10 && "def".equals(pdfTokenizer.stringValue)) {
                        continue;
                    }
                    if (pdfTokenizer.tokenType != 3) {
                        throw new IOException(ErrorMessages.format("dictionary.key.1.is.not.a.name", pdfTokenizer.stringValue));
                    }
                    PdfName key = new PdfName(pdfTokenizer.stringValue, false);
                    // The value is parsed recursively; a value that turns out to be a closing
                    // token is rejected instead of stored.
                    PdfObject value = parseObject();
                    if (value == null) {
                        throw new IOException(ErrorMessages.format("unexpected.end.of.file"));
                    }
                    int valueType = -value.type();
                    if (valueType == 7) {
                        throw new IOException(ErrorMessages.format("unexpected.gt.gt"));
                    }
                    if (valueType == 5) {
                        throw new IOException(ErrorMessages.format("unexpected.close.bracket"));
                    }
                    // A repeated key is passed to put again, so the dictionary's put decides which
                    // value remains.
                    dictionary.put(key, value);
                }
                // Running out of tokens before the dictionary closes is an error.
                throw new IOException(ErrorMessages.format("unexpected.end.of.file"));
            case 9:
                // Category 9 gets the fixed keyword type 200 and keeps the token text.
                return new PdfKeyword(200, pdfTokenizer.stringValue);
            default:
                // Other categories become keywords whose type is the negated category; the array
                // and dictionary loops negate type() to test for closing tokens.
                return new PdfKeyword(-TokenType.typeOf(tokenType), pdfTokenizer.stringValue);
        }
    }

    /**
     * Takes the next buffered byte when there is one, otherwise one from the source. Either way
     * the byte goes into the CRC and the counter, like skipBytes.
     */
    public int readUnsignedByte() {
        ChecksumState checksumState = (ChecksumState) this.target;
        int inputEnd = checksumState.inputEnd;
        int inputStart = checksumState.inputStart;
        int value;
        if (inputEnd - inputStart > 0) {
            // The mask turns a signed byte into 0 to 255: a stored -1 reads as 255.
            value = checksumState.input[inputStart] & 0xff;
            inputStart++;
            checksumState.inputStart = inputStart;
        } else {
            value = checksumState.source.readUnsignedByte();
        }
        checksumState.crc.update(value);
        checksumState.bytesConsumed++;
        return value;
    }

    // Little-endian: the first byte is the low one.
    public int readUnsignedShort() {
        // Java evaluates the left call first, so bytes 0x34 then 0x12 give 0x1234.
        return readUnsignedByte() | readUnsignedByte() << 8;
    }

    /**
     * Counts the unread buffered bytes plus the source's readableBytes, without reading anything.
     */
    public int available() {
        ChecksumState checksumState = (ChecksumState) this.target;
        return checksumState.inputEnd - checksumState.inputStart + checksumState.source.readableBytes;
    }
}
