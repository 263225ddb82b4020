/*
 * Carries one hospital staff member as a bean that joins the staff's own fields with the hospital
 * name and id, the department name and id, and a CN label for each of type, position, mstatus and
 * sex. The raw values and their labels sit in separate fields that are set one by one, so the bean
 * never derives one from the other. Every setter stores its argument unchanged. Every Integer id
 * may be null.
 */
package com.welrarix.sp.pojo.cmms.hospitalstaff;

import java.util.Date;

/**
 * A hospital staff row of sys_hos_staff with its hospital, department and dictionary labels; the
 * property names are the selected column names and aliases.
 */
public class HospitalStaffInfo
{
    private Integer id;
    
    /**
     * An Integer, so a staff member with no linked user reads as null.
     */
    private Integer sys_user_id;
    
    private String name;
    
    /**
     * Held apart from hospitalId and deptId; this bean does not compute any of the three from the
     * others.
     */
    private Integer sys_hos_dept_relation_id;
    
    /**
     * type keeps the stored value and typeCN its label; position, mstatus and sex pair with their
     * CN fields in the same way.
     */
    private String type;
    
    private String staff_code;
    
    private String position;
    
    private String idnum;
    
    /**
     * The Date reference is stored and returned as is, so the caller and the bean share one
     * mutable object.
     */
    private Date birthday;
    
    private String raddress;
    
    private String photo;
    
    private String mstatus;
    
    private String sex;
    
    private String tel;
    
    private String email;
    
    private String address;
    
    private String memo;
    
    /**
     * Set separately from the staff fields; a bean filled from the staff fields alone leaves it
     * null.
     */
    private String hospitalName;
    
    private String deptName;
    
    /**
     * hospitalId and deptId are Integer, so each stays null until set.
     */
    private Integer hospitalId;
    
    private Integer deptId;
    
    /**
     * Nothing derives this from type: if type is changed through its setter, typeCN keeps its old
     * value until it is set as well.
     */
    private String typeCN;
    
    private String positionCN;
    
    private String mstatusCN;
    
    /**
     * The last label field; like the others it is only a stored String with no link to sex.
     */
    private String sexCN;
    
    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public Integer getSys_user_id()
    {
        return sys_user_id;
    }

    public void setSys_user_id(Integer sys_user_id)
    {
        this.sys_user_id = sys_user_id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public Integer getSys_hos_dept_relation_id()
    {
        return sys_hos_dept_relation_id;
    }

    public void setSys_hos_dept_relation_id(Integer sys_hos_dept_relation_id)
    {
        this.sys_hos_dept_relation_id = sys_hos_dept_relation_id;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getStaff_code()
    {
        return staff_code;
    }

    public void setStaff_code(String staff_code)
    {
        this.staff_code = staff_code;
    }

    public String getPosition()
    {
        return position;
    }

    public void setPosition(String position)
    {
        this.position = position;
    }

    public String getIdnum()
    {
        return idnum;
    }

    public void setIdnum(String idnum)
    {
        this.idnum = idnum;
    }

    public Date getBirthday()
    {
        return birthday;
    }

    public void setBirthday(Date birthday)
    {
        this.birthday = birthday;
    }

    public String getRaddress()
    {
        return raddress;
    }

    public void setRaddress(String raddress)
    {
        this.raddress = raddress;
    }

    public String getPhoto()
    {
        return photo;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public String getMstatus()
    {
        return mstatus;
    }

    public void setMstatus(String mstatus)
    {
        this.mstatus = mstatus;
    }

    public String getSex()
    {
        return sex;
    }

    public void setSex(String sex)
    {
        this.sex = sex;
    }

    public String getTel()
    {
        return tel;
    }

    public void setTel(String tel)
    {
        this.tel = tel;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getMemo()
    {
        return memo;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }

    public String getHospitalName()
    {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName)
    {
        this.hospitalName = hospitalName;
    }

    public String getDeptName()
    {
        return deptName;
    }

    public void setDeptName(String deptName)
    {
        this.deptName = deptName;
    }

    public Integer getHospitalId()
    {
        return hospitalId;
    }

    public void setHospitalId(Integer hospitalId)
    {
        this.hospitalId = hospitalId;
    }

    public Integer getDeptId()
    {
        return deptId;
    }

    public void setDeptId(Integer deptId)
    {
        this.deptId = deptId;
    }

    public String getTypeCN()
    {
        return typeCN;
    }

    public void setTypeCN(String typeCN)
    {
        this.typeCN = typeCN;
    }

    public String getPositionCN()
    {
        return positionCN;
    }

    public void setPositionCN(String positionCN)
    {
        this.positionCN = positionCN;
    }

    public String getMstatusCN()
    {
        return mstatusCN;
    }

    public void setMstatusCN(String mstatusCN)
    {
        this.mstatusCN = mstatusCN;
    }

    public String getSexCN()
    {
        return sexCN;
    }

    public void setSexCN(String sexCN)
    {
        this.sexCN = sexCN;
    }
}
