/*
 * Fills a template's name and age bookmarks, then checks the written text, the kept run style in
 * smart mode, and that a value failing the age pattern leaves no output file.
 */
package com.model;

import static org.junit.Assert.*;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class Word2007DealTest {

    IWord2007Deal deal = new Word2007Deal(new DefaulValidate());
    File temp = new File("src/test/resources/template.docx");
    File desc = new File("target/desc.docx");
    Map<String, MarkbookBean> beans = new HashMap<>();
    Map<String, String> datas = new HashMap<>();

    {
        // Runs for every test instance, so each test starts without an output file from earlier
        // ones.
        desc.delete();
        beans.put("name", new MarkbookBean("name"));
        beans.put("age", new MarkbookBean("age", "^\\d+$", true));
        datas.put("name", "李世民");
        datas.put("age", "18");
    }

    @Test
    public void fillThenExtract() throws Exception {
        assertTrue(deal.fill(desc, temp, beans, datas, true));
        assertEquals(datas, deal.extract(desc, beans.keySet()));
        // The template itself still holds its original text, with the age bookmark empty.
        assertEquals("{name=张三, age=}", deal.extract(temp, beans.keySet()).toString());
    }

    @Test
    public void smartKeepsStyle() throws Exception {
        deal.fill(desc, temp, beans, datas, true);
        assertTrue(deal.compareStyle(temp, desc, beans));
        deal.fill(desc, temp, beans, datas, false);
        // Without smart the new run gets no properties, so the styles differ.
        assertFalse(deal.compareStyle(temp, desc, beans));
        assertFalse(deal.compareStyle(temp, new File("none"), beans));
    }

    @Test(expected = ValidateException.class)
    public void badValueWritesNothing() throws Exception {
        datas.put("age", "abb");
        try {
            deal.fill(desc, temp, beans, datas, true);
        } finally {
            assertFalse(desc.exists());
        }
    }
}
