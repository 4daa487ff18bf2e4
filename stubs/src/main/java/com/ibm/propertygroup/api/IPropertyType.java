// Stand-in for the host's property group API: a property's type.
package com.ibm.propertygroup.api;

public interface IPropertyType {
}
