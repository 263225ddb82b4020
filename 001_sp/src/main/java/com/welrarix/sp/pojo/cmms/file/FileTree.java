/*
 * Describes one node of a file tree: an id, a name, the flags opean and isParent, a list of child
 * nodes and an optional list of string maps held in fts. A whole tree is built by nesting FileTree
 * objects through children, and toString prints that whole subtree. The two full constructors
 * differ only in whether fts is set.
 */
package com.welrarix.sp.pojo.cmms.file;

import com.welrarix.sp.dto.BaseDto;

import java.util.List;
import java.util.Map;

public class FileTree extends BaseDto
{
    private int id;
    
    private String name;
    
    private boolean opean;
    
    private boolean isParent;
    
    /**
     * Constructors and setters store the caller's list as given, so later changes to that list
     * show up in the node, and a null stays null.
     */
    private List<FileTree> children;  
    
    private List<Map<String, String>> fts;

    public FileTree()
    {
    }
    
    /**
     * Leaves fts null; use the six-argument constructor or setFts to fill it.
     */
    public FileTree(int id, String name, boolean opean, boolean isParent,
        List<FileTree> children)
    {
        this.id = id;
        this.name = name;
        this.opean = opean;
        this.isParent = isParent;
        this.children = children;
    }
    
    
    
    public FileTree(int id, String name, boolean opean, boolean isParent,
        List<FileTree> children, List<Map<String, String>> fts)
    {
        this.id = id;
        this.name = name;
        this.opean = opean;
        this.isParent = isParent;
        this.children = children;
        this.fts = fts;
    }

    public List<Map<String, String>> getFts()
    {
        return fts;
    }

    public void setFts(List<Map<String, String>> fts)
    {
        this.fts = fts;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public List<FileTree> getChildren()
    {
        return children;
    }

    public void setChildren(List<FileTree> children)
    {
        this.children = children;
    }

    public boolean isOpean()
    {
        return opean;
    }

    public void setOpean(boolean opean)
    {
        this.opean = opean;
    }

    /**
     * Following the JavaBeans pattern, isParent and setParent form a bean property named "parent",
     * not "isParent".
     */
    public boolean isParent()
    {
        return isParent;
    }

    public void setParent(boolean isParent)
    {
        this.isParent = isParent;
    }

    @Override
    public String toString()
    {
        // Appending children calls toString on every child, so the text covers the whole subtree,
        // and a node that reaches itself through children would recurse until the stack overflows.
        return new StringBuilder().append("FileTree [id=").append(id)
            .append(", name=").append(name).append(", opean=").append(opean)
            .append(", isParent=").append(isParent).append(", children=")
            .append(children).append(", fts=").append(fts).append("]")
            .toString();
    }
    
}
