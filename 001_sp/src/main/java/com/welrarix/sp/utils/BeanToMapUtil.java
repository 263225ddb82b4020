package com.welrarix.sp.utils;

import com.welrarix.sp.util.CommonUtils;
import com.welrarix.sp.util.StringUtils;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a bean into a map of its properties as text, and a map of text values back into a bean.
 * Dates are written and read as yyyy-MM-dd HH:mm:ss.
 */
public class BeanToMapUtil {

	private static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Every readable property but "class", its value as a string; null values are left out.
	 */
	public static Map convertBean(Object bean) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		BeanInfo beanInfo = Introspector.getBeanInfo(bean.getClass());
		for (PropertyDescriptor descriptor : beanInfo.getPropertyDescriptors()) {
			String name = descriptor.getName();
			if ("class".equals(name) || descriptor.getReadMethod() == null) {
				continue;
			}
			Object value = descriptor.getReadMethod().invoke(bean);
			if (value instanceof Date) {
				map.put(name, CommonUtils.dateToStr((Date) value, DATETIME_PATTERN));
			} else if (value != null) {
				map.put(name, value.toString());
			}
		}
		return map;
	}

	/**
	 * A new instance of type with the writable properties named in the map set from their
	 * values; text is converted to the property's type, and blank text to null.
	 */
	public static Object convertMap(Class type, Map map) throws Exception {
		Object bean = type.newInstance();
		BeanInfo beanInfo = Introspector.getBeanInfo(type);
		for (PropertyDescriptor descriptor : beanInfo.getPropertyDescriptors()) {
			String name = descriptor.getName();
			if (descriptor.getWriteMethod() == null || !map.containsKey(name)) {
				continue;
			}
			Class<?> propertyType = descriptor.getPropertyType();
			Object value = map.get(name);
			if (value instanceof String && propertyType != String.class) {
				String text = ((String) value).trim();
				if (StringUtils.isBlank(text)) {
					value = null;
				} else if (propertyType == Integer.class || propertyType == int.class) {
					value = Integer.valueOf(text);
				} else if (propertyType == Short.class || propertyType == short.class) {
					value = Short.valueOf(text);
				} else if (Date.class.isAssignableFrom(propertyType)) {
					value = CommonUtils.strToDate(text, DATETIME_PATTERN);
				}
			}
			if (value != null || !propertyType.isPrimitive()) {
				descriptor.getWriteMethod().invoke(bean, value);
			}
		}
		return bean;
	}
}
