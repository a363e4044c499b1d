/*
 * Drives the Word 2007 handler by hand: fill writes a copy of a template from two bookmark values,
 * then extract reads those bookmarks back from that copy, so main must run fill first.
 */
package com.model;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WordTest {

    public static void main(String[] args) throws Exception {
        fill();
        extract();
    }

    private static void fill() throws Exception {
        IWord2007Deal word2007Deal = new Word2007Deal(new DefaulValidate());
        File tempWord = new File("C:/Users/admin/Desktop/2007/我的姓名.docx");
        File descword = new File("C:/Users/admin/Desktop/2007/我的姓名copy.docx");
        Map<String, String> datas = new HashMap<String, String>();
        datas.put("name", "李世民");
        datas.put("age", "abb");
        // The bean keys match the content keys, so each filled bookmark has its own rule.
        Map<String, MarkbookBean> markbookBeans = new HashMap<String, MarkbookBean>();
        markbookBeans.put("age", new MarkbookBean("age","$\\d+",false));
        markbookBeans.put("name", new MarkbookBean("name"));
        // The last argument, true, asks fill to reuse the template's existing formatting.
        System.out.println(word2007Deal.fill(descword,tempWord, markbookBeans, datas, true));
    }


    private static void extract() throws Exception {
        IWord2007Deal word2007Deal = new Word2007Deal(new DefaulValidate());
        Set<String> markbooks=new HashSet<String>();
        markbooks.add("name");
        markbooks.add("age");
        File descword =new File("C:/Users/admin/Desktop/2007/我的姓名copy.docx");
        System.out.println(word2007Deal.extract(descword, markbooks));
    }
}
