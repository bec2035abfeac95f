/*
 * Integer ids for data-binding variable names, kept in step with convertBrIdToString in
 * DataBinderMapperImpl, which maps each of these numbers back to the same name, for example 11 to
 * "currentCity".
 */
package com.jalrarix.propertyconsultant;

public class BR {
  /**
   * Id 0 is reserved for "_all"; the named variables use 1 through 21 with no gaps.
   */
  public static final int _all = 0;

  public static final int aVChatTypeEnum = 6;

  public static final int adapter = 4;

  public static final int adapter1 = 10;

  public static final int adapter2 = 9;

  public static final int bean = 21;

  public static final int choiceCity = 14;

  public static final int cityLetter = 18;

  public static final int cityResponse = 20;

  public static final int currentCity = 11;

  public static final int currentCityOpen = 19;

  public static final int demo = 13;

  public static final int desp = 2;

  public static final int eventImpl = 1;

  public static final int headerBean = 12;

  public static final int imMessage = 5;

  public static final int nimUserInfo = 3;

  public static final int presenter = 8;

  public static final int recentContact = 7;

  public static final int response = 17;

  public static final int tokenRequest = 15;

  public static final int tokenResponse = 16;
}
