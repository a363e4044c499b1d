/*
 * Checks a value against its bookmark bean's regex when the bean enables validation, and rejects a
 * mismatch with ValidateException.
 */
package com.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DefaulValidate implements Validate {

    @Override
    public void pass(MarkbookBean bean, String value) throws ValidateException{
        System.out.println("标签:"+bean.getName());

        //检验标签
        if(bean.isValidate()) {

            //编译标签的校验正则
            Pattern p = Pattern.compile(bean.getRegValue());

            //创建 matcher 对象
            Matcher m = p.matcher(value);
            // find() accepts any matching substring, so only a self-anchored pattern forces a
            // whole-value match.
            if (!m.find()) {
                System.out.println("标签:"+bean.getName()+"格式错误");
                throw new ValidateException("标签:"+bean.getName()+"格式错误");
            }
        }

    }
}
