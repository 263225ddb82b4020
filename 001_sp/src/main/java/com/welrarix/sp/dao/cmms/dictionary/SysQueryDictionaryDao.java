/*
 * Declares lookups over dictionary entries: one entry by id, a filtered paged list with its
 * matching count, and the entries of one dictionary type, returned either as value-label pairs or
 * as beans that carry the type's name.
 */
package com.welrarix.sp.dao.cmms.dictionary;

import com.welrarix.sp.pojo.cmms.dictionary.DictionaryApiList;
import com.welrarix.sp.pojo.cmms.dictionary.DictionaryInfo;

import java.util.List;
import java.util.Map;

public interface SysQueryDictionaryDao
{
    public DictionaryInfo queryDictionary(int id);

    public List<DictionaryInfo> searchDictionaryList(Map<String, String> map);
    
    public List<Object[]> getDictList(int typeId);
    
    /**
     * 查询Dictionary数量
     */
    public int searchDictionaryListCount(Map<String, String> map);
    
    /**
     * API，根据字典类型ID查询数据字典表
     * @param typeId 字典类型ID
     */
    public List<DictionaryApiList> getDictListApi(int typeId);
    
}
