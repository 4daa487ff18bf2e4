// Stand-in for the host's property group API: a property or a group of them.
package com.ibm.propertygroup.api;

public interface IPropertyDescriptor {
	String getName();
}
