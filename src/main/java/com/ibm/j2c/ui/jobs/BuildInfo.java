package com.ibm.j2c.ui.jobs;

public class BuildInfo {
  public static final String copyright =
    "Licensed Materials -- Property of Example Corp\n" +
    "(c) Copyright Example Corporation, 2001,2005\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
}
