// Stand-in for the host's property group API: a group of properties.
package com.ibm.propertygroup.api;

public interface IPropertyGroup extends IPropertyDescriptor {
	IPropertyDescriptor[] getProperties();
}
