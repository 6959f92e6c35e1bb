package pdf;

import com.lowagie.text.pdf.PdfObject;

/** A bare keyword or delimiter token, carrying its type and text. */
public class PdfKeyword extends PdfObject {

    public PdfKeyword(int type, String content) {
        super(type, content);
    }
}
