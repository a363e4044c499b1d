/*
 * Fills, reads and compares Word bookmarks in .docx files through POI's XmlCursor API. markbooks
 * maps each bookmark name to cursors over the sibling nodes after its start, ending at its end
 * marker. fill replaces those nodes with one new run, while read either joins their text or
 * renders their first run's properties. extract and compareStyle both go through read, so they
 * find bookmarks the same way.
 */
package com.model;

import java.io.*;
import java.util.*;

import javax.xml.namespace.QName;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.xmlbeans.XmlCursor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.*;

/**
 * 标签即 Word 书签
 */
public class Word2007Deal implements IWord2007Deal {

    private static final String W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

    private Validate validate;

    public Word2007Deal(Validate validate) {
        this.validate = validate;
    }

    @Override
    public boolean fill(File descfile, File tempFile, Map<String, MarkbookBean> markbookmap, Map<String, String> markbookContent, boolean smart) throws Exception {
        XWPFDocument doc = new XWPFDocument(new FileInputStream(tempFile));
        Map<String, List<XmlCursor>> marks = markbooks(doc);
        for (String name : markbookContent.keySet()) {
            if (markbookmap.containsKey(name)) {
                // Validation runs before the output stream is opened, so a rejected value throws
                // before any file is written.
                validate.pass(markbookmap.get(name), markbookContent.get(name));
            }
            List<XmlCursor> content = marks.get(name);
            if (content == null) {
                continue;
            }
            //插入新内容,删去原有内容
            XmlCursor c = content.remove(content.size() - 1);
            // beginElement puts a new w:r in front of the end marker and leaves the cursor inside
            // it, so rPr and then t land in the run in schema order.
            c.beginElement(new QName(W, "r"));
            // Read before the old runs are removed; null when the bookmark holds no run.
            CTRPr style = style(content);
            if (smart && style != null) {
                style.newCursor().copyXml(c);
            }
            c.insertElementWithText(new QName(W, "t"), markbookContent.get(name));
            for (XmlCursor n : content) {
                n.removeXml();
            }
        }
        try (FileOutputStream out = new FileOutputStream(descfile)) {
            doc.write(out);
        }
        return true;
    }

    @Override
    public Map<String, String> extract(File descfile, Set<String> markbooks) throws Exception {
        return read(descfile, markbooks, false);
    }

    @Override
    public boolean compareStyle(File file1, File file2, Map<String, MarkbookBean> markbookmap) {
        try {
            // Equal maps mean every bookmark's first-run properties render the same; an unreadable
            // file gives false instead of throwing.
            return read(file1, markbookmap.keySet(), true).equals(read(file2, markbookmap.keySet(), true));
        } catch (Exception e) {
            return false;
        }
    }

    private static Map<String, String> read(File file, Set<String> markbooks, boolean style) throws Exception {
        Map<String, List<XmlCursor>> marks = markbooks(new XWPFDocument(new FileInputStream(file)));
        Map<String, String> result = new HashMap<String, String>();
        for (String name : markbooks) {
            if (marks.containsKey(name)) {
                String text = "";
                for (XmlCursor c : marks.get(name)) {
                    text += c.getTextValue();
                }
                // Bookmarks missing from the file are left out; in style mode the value is the
                // first run's properties as a string, or "null" when there is no run.
                result.put(name, style ? String.valueOf(style(marks.get(name))) : text);
            }
        }
        return result;
    }

    //书签内容,最后是 w:bookmarkEnd
    private static Map<String, List<XmlCursor>> markbooks(XWPFDocument doc) {
        QName id = new QName(W, "id");
        Map<String, List<XmlCursor>> marks = new HashMap<String, List<XmlCursor>>();
        XmlCursor c = doc.getDocument().newCursor();
        c.selectPath("declare namespace w='" + W + "' .//w:bookmarkStart");
        while (c.toNextSelection()) {
            List<XmlCursor> content = new ArrayList<XmlCursor>();
            XmlCursor n = c.newCursor();
            // Only siblings are walked, stopping at the bookmarkEnd whose w:id matches the
            // start's.
            while (n.toNextSibling() && !(n.getName().getLocalPart().equals("bookmarkEnd") && n.getAttributeText(id).equals(c.getAttributeText(id)))) {
                content.add(n.newCursor());
            }
            content.add(n);
            // A repeated name keeps only the later bookmark's nodes.
            marks.put(c.getAttributeText(new QName(W, "name")), content);
        }
        return marks;
    }

    //第一个 w:r 的格式
    private static CTRPr style(List<XmlCursor> content) {
        for (XmlCursor c : content) {
            if (c.getObject() instanceof CTR) {
                return ((CTR) c.getObject()).getRPr();
            }
        }
        return null;
    }
}
