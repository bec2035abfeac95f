/*
 * Extends the push SDK's JCommonService with no members of its own, so all behaviour is inherited.
 */
package com.jalrarix.propertyconsultant.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
