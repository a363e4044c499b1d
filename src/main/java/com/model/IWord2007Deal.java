package com.model;

import java.io.File;
import java.util.Map;
import java.util.Set;

/**
 * Fills labelled content from a template into a target file, and reads content back by label name.
 */
public interface IWord2007Deal {
    /**
     *  填充
     * @param descfile 目标文件
     * @param tempFile 模板文件
     * @param markbookmap 标签内容映射
     * @param markbookContent 内容
     * @param smart 是否复用原有格式
     */
    public boolean fill(File descfile,File tempFile, Map<String, MarkbookBean> markbookmap, Map<String,String> markbookContent, boolean smart) throws Exception;

    /**
     * 提取标签内容
     * @param descfile 目标文件
     * @param markbooks 标签名
     */
    public Map<String,String> extract(File descfile,Set<String> markbooks) throws Exception;


    public boolean compareStyle(File file1, File file2, Map<String, MarkbookBean> markbookmap);


}
