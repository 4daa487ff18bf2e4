// Stand-in for the host's J2C resource model: a resource property.
package com.ibm.ejs.models.base.resources;

public class J2EEResourceProperty {
	private String name;
	private String value;
	private boolean required;
	private String type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
