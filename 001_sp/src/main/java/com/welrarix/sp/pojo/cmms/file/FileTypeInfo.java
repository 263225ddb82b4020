/*
 * Holds one file-type record as plain fields: a name, a parent_id, the insert and last-modify
 * operator and time, del_flag and memo, each with a getter and a setter. id and parent_id are
 * Integer and may be null, while del_flag is a primitive short that reads 0 until it is set. Field
 * and accessor names keep their underscores, so code that maps these fields by name must use the
 * same spelling.
 */
package com.welrarix.sp.pojo.cmms.file;

import java.util.Date;

/**
 * 文件类型的实体类
 *
 */
public class FileTypeInfo
{
    /**
     * Integer rather than int, so an unsaved or unmapped record reads as null instead of 0.
     */
    private Integer id;
    
    private String file_type_name;
    
    /**
     * Nullable like id; this class does not check that it refers to an existing file type.
     */
    private Integer parent_id;
    
    private String insert_operator;
    
    private Date insert_datetime;
    
    private String last_modify_operator;
    
    private Date last_modify_datetime;
    
    /**
     * A primitive short, so an object that was never given a value reports 0.
     */
    private short del_flag;
    
    private String memo;

    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public String getFile_type_name()
    {
        return file_type_name;
    }

    public void setFile_type_name(String file_type_name)
    {
        this.file_type_name = file_type_name;
    }

    public Integer getParent_id()
    {
        return parent_id;
    }

    public void setParent_id(Integer parent_id)
    {
        this.parent_id = parent_id;
    }

    public String getInsert_operator()
    {
        return insert_operator;
    }

    public void setInsert_operator(String insert_operator)
    {
        this.insert_operator = insert_operator;
    }

    public Date getInsert_datetime()
    {
        return insert_datetime;
    }

    public void setInsert_datetime(Date insert_datetime)
    {
        this.insert_datetime = insert_datetime;
    }

    public String getLast_modify_operator()
    {
        return last_modify_operator;
    }

    public void setLast_modify_operator(String last_modify_operator)
    {
        this.last_modify_operator = last_modify_operator;
    }

    public Date getLast_modify_datetime()
    {
        return last_modify_datetime;
    }

    public void setLast_modify_datetime(Date last_modify_datetime)
    {
        this.last_modify_datetime = last_modify_datetime;
    }

    public short getDel_flag()
    {
        return del_flag;
    }

    public void setDel_flag(short del_flag)
    {
        this.del_flag = del_flag;
    }

    public String getMemo()
    {
        return memo;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }
    
}
