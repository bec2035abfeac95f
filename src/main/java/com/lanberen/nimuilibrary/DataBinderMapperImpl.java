/*
 * Maps Android layout resources to their data-binding classes so that a view inflated from one of
 * 44 chat, contact, conversation and message-item layouts gets the matching ViewDataBinding. A
 * layout resource id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The first getDataBinder then checks the root view's tag against that
 * layout's expected tag string and builds the binding. getLayoutId runs the opposite way, from a
 * tag string back to a resource id, through the lazily built InnerLayoutIdLookup map.
 * convertBrIdToString turns binding variable ids into their names, and collectDependencies hands
 * back one further mapper whose entries sit alongside these.
 */
package com.lanberen.nimuilibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanberen.nimuilibrary.databinding.AdapterContacttitleBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterHistoryAudioBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterHistoryHousecardBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterHistoryImageBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterHistoryLocationBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterHistoryStickerBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterHistoryTxtBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterHistoryUnknownBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterHistoryVrBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterNimchatlistBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterNimcontactBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterNothingBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveAudioBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveHousecardBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveImageBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveLocationBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveSendappraiseBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveStickerBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveTelBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveTxtBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveVrBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterReceiveZmBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendAudioBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendHousecardBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendImageBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendLocationBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendStickerBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendTelBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendTxtBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendVirtualhousecardBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterSendVrBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterTipBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterTipwithtextBindingImpl;
import com.lanberen.nimuilibrary.databinding.AdapterUnknowAttachmentBindingImpl;
import com.lanberen.nimuilibrary.databinding.FragmentNimchatlistBindingImpl;
import com.lanberen.nimuilibrary.databinding.FragmentNimcontactBindingImpl;
import com.lanberen.nimuilibrary.databinding.FragmentNimconversationBindingImpl;
import com.lanberen.nimuilibrary.databinding.FragmentNimconversationhistoryBindingImpl;
import com.lanberen.nimuilibrary.databinding.NimMessageActivityTextLayoutBindingImpl;
import com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBindingImpl;
import com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBindingImpl;
import com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBindingImpl;
import com.lanberen.nimuilibrary.databinding.ViewMsgitemHouseBindingImpl;
import com.lanberen.nimuilibrary.databinding.ViewMsgitemSendOperBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static lookup tables and no instance state, so any number of instances behave the
 * same. Adding a bindable layout means keeping three places in step: a LAYOUT_ constant with its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants are numbered densely from 1 to 44, with none at 0.
   * SparseIntArray.get returns 0 for a missing key, so 0 has to stay free to mean "layout not
   * handled by this mapper". Renumbering is harmless as long as every value stays above 0 and
   * unique.
   */
  private static final int LAYOUT_ADAPTERCONTACTTITLE = 1;

  private static final int LAYOUT_ADAPTERHISTORYAUDIO = 2;

  private static final int LAYOUT_ADAPTERHISTORYHOUSECARD = 3;

  private static final int LAYOUT_ADAPTERHISTORYIMAGE = 4;

  private static final int LAYOUT_ADAPTERHISTORYLOCATION = 5;

  private static final int LAYOUT_ADAPTERHISTORYSTICKER = 6;

  private static final int LAYOUT_ADAPTERHISTORYTXT = 7;

  private static final int LAYOUT_ADAPTERHISTORYUNKNOWN = 8;

  private static final int LAYOUT_ADAPTERHISTORYVR = 9;

  private static final int LAYOUT_ADAPTERNIMCHATLIST = 10;

  private static final int LAYOUT_ADAPTERNIMCONTACT = 11;

  private static final int LAYOUT_ADAPTERNOTHING = 12;

  private static final int LAYOUT_ADAPTERRECEIVEAUDIO = 13;

  private static final int LAYOUT_ADAPTERRECEIVEHOUSECARD = 14;

  private static final int LAYOUT_ADAPTERRECEIVEIMAGE = 15;

  private static final int LAYOUT_ADAPTERRECEIVELOCATION = 16;

  private static final int LAYOUT_ADAPTERRECEIVESENDAPPRAISE = 17;

  private static final int LAYOUT_ADAPTERRECEIVESTICKER = 18;

  private static final int LAYOUT_ADAPTERRECEIVETEL = 19;

  private static final int LAYOUT_ADAPTERRECEIVETXT = 20;

  private static final int LAYOUT_ADAPTERRECEIVEVR = 21;

  private static final int LAYOUT_ADAPTERRECEIVEZM = 22;

  private static final int LAYOUT_ADAPTERSENDAUDIO = 23;

  private static final int LAYOUT_ADAPTERSENDHOUSECARD = 24;

  private static final int LAYOUT_ADAPTERSENDIMAGE = 25;

  private static final int LAYOUT_ADAPTERSENDLOCATION = 26;

  private static final int LAYOUT_ADAPTERSENDSTICKER = 27;

  private static final int LAYOUT_ADAPTERSENDTEL = 28;

  private static final int LAYOUT_ADAPTERSENDTXT = 29;

  private static final int LAYOUT_ADAPTERSENDVIRTUALHOUSECARD = 30;

  private static final int LAYOUT_ADAPTERSENDVR = 31;

  private static final int LAYOUT_ADAPTERTIP = 32;

  private static final int LAYOUT_ADAPTERTIPWITHTEXT = 33;

  private static final int LAYOUT_ADAPTERUNKNOWATTACHMENT = 34;

  private static final int LAYOUT_FRAGMENTNIMCHATLIST = 35;

  private static final int LAYOUT_FRAGMENTNIMCONTACT = 36;

  private static final int LAYOUT_FRAGMENTNIMCONVERSATION = 37;

  private static final int LAYOUT_FRAGMENTNIMCONVERSATIONHISTORY = 38;

  private static final int LAYOUT_NIMMESSAGEACTIVITYTEXTLAYOUT = 39;

  private static final int LAYOUT_VIEWMSGITEMAVATAR = 40;

  private static final int LAYOUT_VIEWMSGITEMDATE = 41;

  private static final int LAYOUT_VIEWMSGITEMDISPLAYNAME = 42;

  private static final int LAYOUT_VIEWMSGITEMHOUSE = 43;

  private static final int LAYOUT_VIEWMSGITEMSENDOPER = 44;

  /**
   * Turns the scattered R.layout resource ids into the compact 1..44 constants that the switch in
   * getDataBinder can branch on. The initial capacity of 44 matches the number of entries put
   * below, so filling it never grows the array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Each put pairs one layout resource with its own constant, in the same order as the constants
    // are declared. If two resources were given the same constant, both would reach the same
    // switch case and the tag check there would reject one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_contacttitle, LAYOUT_ADAPTERCONTACTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_audio, LAYOUT_ADAPTERHISTORYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_housecard, LAYOUT_ADAPTERHISTORYHOUSECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_image, LAYOUT_ADAPTERHISTORYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_location, LAYOUT_ADAPTERHISTORYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_sticker, LAYOUT_ADAPTERHISTORYSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_txt, LAYOUT_ADAPTERHISTORYTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_unknown, LAYOUT_ADAPTERHISTORYUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_vr, LAYOUT_ADAPTERHISTORYVR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_nimchatlist, LAYOUT_ADAPTERNIMCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_nimcontact, LAYOUT_ADAPTERNIMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_nothing, LAYOUT_ADAPTERNOTHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_audio, LAYOUT_ADAPTERRECEIVEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_housecard, LAYOUT_ADAPTERRECEIVEHOUSECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_image, LAYOUT_ADAPTERRECEIVEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_location, LAYOUT_ADAPTERRECEIVELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_sendappraise, LAYOUT_ADAPTERRECEIVESENDAPPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_sticker, LAYOUT_ADAPTERRECEIVESTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_tel, LAYOUT_ADAPTERRECEIVETEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_txt, LAYOUT_ADAPTERRECEIVETXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_vr, LAYOUT_ADAPTERRECEIVEVR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_zm, LAYOUT_ADAPTERRECEIVEZM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_audio, LAYOUT_ADAPTERSENDAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_housecard, LAYOUT_ADAPTERSENDHOUSECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_image, LAYOUT_ADAPTERSENDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_location, LAYOUT_ADAPTERSENDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_sticker, LAYOUT_ADAPTERSENDSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_tel, LAYOUT_ADAPTERSENDTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_txt, LAYOUT_ADAPTERSENDTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_virtualhousecard, LAYOUT_ADAPTERSENDVIRTUALHOUSECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_vr, LAYOUT_ADAPTERSENDVR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tip, LAYOUT_ADAPTERTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tipwithtext, LAYOUT_ADAPTERTIPWITHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_unknow_attachment, LAYOUT_ADAPTERUNKNOWATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nimchatlist, LAYOUT_FRAGMENTNIMCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nimcontact, LAYOUT_FRAGMENTNIMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nimconversation, LAYOUT_FRAGMENTNIMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nimconversationhistory, LAYOUT_FRAGMENTNIMCONVERSATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_message_activity_text_layout, LAYOUT_NIMMESSAGEACTIVITYTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_msgitem_avatar, LAYOUT_VIEWMSGITEMAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_msgitem_date, LAYOUT_VIEWMSGITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_msgitem_display_name, LAYOUT_VIEWMSGITEMDISPLAYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_msgitem_house, LAYOUT_VIEWMSGITEMHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_msgitem_send_oper, LAYOUT_VIEWMSGITEMSENDOPER);
  }

  /**
   * Builds the binding for a layout that has a single root view. The layout id is narrowed to a
   * local constant, the root's tag is required, and then the tag must equal that layout's expected
   * string. For example, R.layout.adapter_tip gives 32, and a root tagged "layout/adapter_tip_0"
   * yields a new AdapterTipBindingImpl. It returns null only when the layout is not in the table.
   * A known layout never returns null: it either builds a binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table comes back as 0, which skips the whole block and falls
    // through to the final return null. That lets a caller try other mappers for layouts that
    // belong to them.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are handled here. The table never stores 0 or a negative value, so this
    // test alone tells known layouts from unknown ones.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from foreign
      // layouts are never touched or rejected by this method.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag at all is treated as a hard error, not as "no
      // binding". The RuntimeException here is distinct from the IllegalArgumentException used
      // below for a tag that is present but different.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 44 has a case, and every case either returns or throws. Execution
      // therefore never leaves this switch normally for a positive lookup value.
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERCONTACTTITLE: {
          // The literal sits on the left of equals, so a tag that is not a String, or is a String
          // with a different suffix, just fails the match and reaches the throw. No
          // ClassCastException or NullPointerException can come from this comparison.
          if ("layout/adapter_contacttitle_0".equals(tag)) {
            return new AdapterContacttitleBindingImpl(component, view);
          }
          // The message repeats the offending tag through string concatenation, so whatever object
          // was set as the tag shows up as its toString() in the exception text.
          throw new IllegalArgumentException("The tag for adapter_contacttitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHISTORYAUDIO: {
          if ("layout/adapter_history_audio_0".equals(tag)) {
            return new AdapterHistoryAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_history_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHISTORYHOUSECARD: {
          if ("layout/adapter_history_housecard_0".equals(tag)) {
            return new AdapterHistoryHousecardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_history_housecard is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHISTORYIMAGE: {
          if ("layout/adapter_history_image_0".equals(tag)) {
            return new AdapterHistoryImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_history_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHISTORYLOCATION: {
          if ("layout/adapter_history_location_0".equals(tag)) {
            return new AdapterHistoryLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_history_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHISTORYSTICKER: {
          if ("layout/adapter_history_sticker_0".equals(tag)) {
            return new AdapterHistoryStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_history_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHISTORYTXT: {
          if ("layout/adapter_history_txt_0".equals(tag)) {
            return new AdapterHistoryTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_history_txt is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHISTORYUNKNOWN: {
          if ("layout/adapter_history_unknown_0".equals(tag)) {
            return new AdapterHistoryUnknownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_history_unknown is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHISTORYVR: {
          if ("layout/adapter_history_vr_0".equals(tag)) {
            return new AdapterHistoryVrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_history_vr is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNIMCHATLIST: {
          if ("layout/adapter_nimchatlist_0".equals(tag)) {
            return new AdapterNimchatlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_nimchatlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNIMCONTACT: {
          if ("layout/adapter_nimcontact_0".equals(tag)) {
            return new AdapterNimcontactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_nimcontact is invalid. Received: " + tag);
        }
        // This layout follows the same rule as all the others. Even a layout with few bound views
        // still has to carry its expected root tag, or it throws.
        case  LAYOUT_ADAPTERNOTHING: {
          if ("layout/adapter_nothing_0".equals(tag)) {
            return new AdapterNothingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_nothing is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECEIVEAUDIO: {
          if ("layout/adapter_receive_audio_0".equals(tag)) {
            return new AdapterReceiveAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_receive_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECEIVEHOUSECARD: {
          if ("layout/adapter_receive_housecard_0".equals(tag)) {
            return new AdapterReceiveHousecardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_receive_housecard is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECEIVEIMAGE: {
          if ("layout/adapter_receive_image_0".equals(tag)) {
            return new AdapterReceiveImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_receive_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECEIVELOCATION: {
          if ("layout/adapter_receive_location_0".equals(tag)) {
            return new AdapterReceiveLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_receive_location is invalid. Received: " + tag);
        }
        // A layout under the receive prefix maps to the class with the matching name. The expected
        // tag string is built from the layout file name, so renaming the layout file means
        // changing this literal, the key in InnerLayoutIdLookup and the R.layout reference
        // together.
        case  LAYOUT_ADAPTERRECEIVESENDAPPRAISE: {
          if ("layout/adapter_receive_sendappraise_0".equals(tag)) {
            return new AdapterReceiveSendappraiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_receive_sendappraise is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECEIVESTICKER: {
          if ("layout/adapter_receive_sticker_0".equals(tag)) {
            return new AdapterReceiveStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_receive_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECEIVETEL: {
          if ("layout/adapter_receive_tel_0".equals(tag)) {
            return new AdapterReceiveTelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_receive_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECEIVETXT: {
          if ("layout/adapter_receive_txt_0".equals(tag)) {
            return new AdapterReceiveTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_receive_txt is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECEIVEVR: {
          if ("layout/adapter_receive_vr_0".equals(tag)) {
            return new AdapterReceiveVrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_receive_vr is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECEIVEZM: {
          if ("layout/adapter_receive_zm_0".equals(tag)) {
            return new AdapterReceiveZmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_receive_zm is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSENDAUDIO: {
          if ("layout/adapter_send_audio_0".equals(tag)) {
            return new AdapterSendAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_send_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSENDHOUSECARD: {
          if ("layout/adapter_send_housecard_0".equals(tag)) {
            return new AdapterSendHousecardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_send_housecard is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSENDIMAGE: {
          if ("layout/adapter_send_image_0".equals(tag)) {
            return new AdapterSendImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_send_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSENDLOCATION: {
          if ("layout/adapter_send_location_0".equals(tag)) {
            return new AdapterSendLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_send_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSENDSTICKER: {
          if ("layout/adapter_send_sticker_0".equals(tag)) {
            return new AdapterSendStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_send_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSENDTEL: {
          if ("layout/adapter_send_tel_0".equals(tag)) {
            return new AdapterSendTelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_send_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSENDTXT: {
          if ("layout/adapter_send_txt_0".equals(tag)) {
            return new AdapterSendTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_send_txt is invalid. Received: " + tag);
        }
        // The send_virtualhousecard layout is distinct from send_housecard at 24. It has its own
        // constant 30, its own tag string and its own binding class, so the two never share a
        // case.
        case  LAYOUT_ADAPTERSENDVIRTUALHOUSECARD: {
          if ("layout/adapter_send_virtualhousecard_0".equals(tag)) {
            return new AdapterSendVirtualhousecardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_send_virtualhousecard is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSENDVR: {
          if ("layout/adapter_send_vr_0".equals(tag)) {
            return new AdapterSendVrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_send_vr is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTIP: {
          if ("layout/adapter_tip_0".equals(tag)) {
            return new AdapterTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTIPWITHTEXT: {
          if ("layout/adapter_tipwithtext_0".equals(tag)) {
            return new AdapterTipwithtextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_tipwithtext is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERUNKNOWATTACHMENT: {
          if ("layout/adapter_unknow_attachment_0".equals(tag)) {
            return new AdapterUnknowAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_unknow_attachment is invalid. Received: " + tag);
        }
        // Fragment root layouts go through exactly the same tag check as list item layouts. This
        // mapper does not tell screens apart from items; only the resource id and the tag string
        // matter.
        case  LAYOUT_FRAGMENTNIMCHATLIST: {
          if ("layout/fragment_nimchatlist_0".equals(tag)) {
            return new FragmentNimchatlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nimchatlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNIMCONTACT: {
          if ("layout/fragment_nimcontact_0".equals(tag)) {
            return new FragmentNimcontactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nimcontact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNIMCONVERSATION: {
          if ("layout/fragment_nimconversation_0".equals(tag)) {
            return new FragmentNimconversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nimconversation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNIMCONVERSATIONHISTORY: {
          if ("layout/fragment_nimconversationhistory_0".equals(tag)) {
            return new FragmentNimconversationhistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nimconversationhistory is invalid. Received: " + tag);
        }
        // This layout's name does not start with adapter, fragment or view, but it is handled no
        // differently. Its constant 39 and its tag "layout/nim_message_activity_text_layout_0"
        // just have to match the entries in both lookup tables.
        case  LAYOUT_NIMMESSAGEACTIVITYTEXTLAYOUT: {
          if ("layout/nim_message_activity_text_layout_0".equals(tag)) {
            return new NimMessageActivityTextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_message_activity_text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMSGITEMAVATAR: {
          if ("layout/view_msgitem_avatar_0".equals(tag)) {
            return new ViewMsgitemAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_msgitem_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMSGITEMDATE: {
          if ("layout/view_msgitem_date_0".equals(tag)) {
            return new ViewMsgitemDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_msgitem_date is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMSGITEMDISPLAYNAME: {
          if ("layout/view_msgitem_display_name_0".equals(tag)) {
            return new ViewMsgitemDisplayNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_msgitem_display_name is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMSGITEMHOUSE: {
          if ("layout/view_msgitem_house_0".equals(tag)) {
            return new ViewMsgitemHouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_msgitem_house is invalid. Received: " + tag);
        }
        // This is the highest constant, 44, and the last case. If a new constant is added without
        // a case here, a root view from that layout would leave the switch and get null back
        // instead of a binding or an exception.
        case  LAYOUT_VIEWMSGITEMSENDOPER: {
          if ("layout/view_msgitem_send_oper_0".equals(tag)) {
            return new ViewMsgitemSendOperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_msgitem_send_oper is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout is not one of the 44 listed here,
    // because every positive value returns or throws inside the switch.
    return null;
  }

  /**
   * This overload is for layouts inflated with several root views. It rejects a null or empty
   * array, requires a tag on the first root of a known layout, and then returns null in every
   * case, because no layout in this table is matched here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the views[0] access below. Without this check an empty array would raise
    // ArrayIndexOutOfBoundsException instead of giving null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unknown layouts give 0 here, just as in the single-view overload, and skip the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. The other entries in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first root has no tag throws, even though a tagged first root still
        // leads to null below.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so the result of this overload is always null.
    return null;
  }

  /**
   * Turns a root tag string such as "layout/adapter_send_txt_0" back into its R.layout resource
   * id. A null tag or a tag missing from the map gives 0, which matches the "not found" value used
   * by the SparseIntArray above.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first, so InnerLayoutIdLookup is neither queried nor initialised for a
    // null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initialiser under the usual Java class-initialisation rules. The 44-entry map is therefore
    // built on the first call here and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked for null before unboxing. Unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding variable's name by its numeric id in InnerBrLookup. For example, 3 gives
   * "nimUserInfo" and 0 gives "_all". Any id without an entry, such as 8 or a negative number,
   * gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one extra mapper, the base adapters mapper from the data binding library, in a new
   * list each call. A caller that merges mappers can then resolve layouts and ids that this class
   * leaves out, such as those behind the null returns above.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on every call instead of being cached, so callers should not
    // rely on getting the same object from two calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Name table for binding variable ids, used only by convertBrIdToString. It is built when the
   * class is first used, which happens on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the dense ids 0 to 7, and each maps to the variable name it stands for.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is named "_all". The ids that follow are the variable names from 1 to 7, so any new
      // variable must get a key that no other entry uses.
      sKeys.put(0, "_all");
      sKeys.put(1, "eventImpl");
      sKeys.put(2, "desp");
      sKeys.put(3, "nimUserInfo");
      sKeys.put(4, "adapter");
      sKeys.put(5, "imMessage");
      sKeys.put(6, "aVChatTypeEnum");
      sKeys.put(7, "recentContact");
    }
  }

  /**
   * Holds the reverse mapping, from a root tag string to its layout resource id, inside its own
   * nested class. That way the string map is built only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 44 equals the number of tags put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Each key must be exactly the string tested in the matching switch case of getDataBinder.
      // If the two drift apart, getLayoutId and getDataBinder would disagree about which tag
      // belongs to which layout.
      sKeys.put("layout/adapter_contacttitle_0", R.layout.adapter_contacttitle);
      sKeys.put("layout/adapter_history_audio_0", R.layout.adapter_history_audio);
      sKeys.put("layout/adapter_history_housecard_0", R.layout.adapter_history_housecard);
      sKeys.put("layout/adapter_history_image_0", R.layout.adapter_history_image);
      sKeys.put("layout/adapter_history_location_0", R.layout.adapter_history_location);
      sKeys.put("layout/adapter_history_sticker_0", R.layout.adapter_history_sticker);
      sKeys.put("layout/adapter_history_txt_0", R.layout.adapter_history_txt);
      sKeys.put("layout/adapter_history_unknown_0", R.layout.adapter_history_unknown);
      sKeys.put("layout/adapter_history_vr_0", R.layout.adapter_history_vr);
      sKeys.put("layout/adapter_nimchatlist_0", R.layout.adapter_nimchatlist);
      sKeys.put("layout/adapter_nimcontact_0", R.layout.adapter_nimcontact);
      sKeys.put("layout/adapter_nothing_0", R.layout.adapter_nothing);
      sKeys.put("layout/adapter_receive_audio_0", R.layout.adapter_receive_audio);
      sKeys.put("layout/adapter_receive_housecard_0", R.layout.adapter_receive_housecard);
      sKeys.put("layout/adapter_receive_image_0", R.layout.adapter_receive_image);
      sKeys.put("layout/adapter_receive_location_0", R.layout.adapter_receive_location);
      sKeys.put("layout/adapter_receive_sendappraise_0", R.layout.adapter_receive_sendappraise);
      sKeys.put("layout/adapter_receive_sticker_0", R.layout.adapter_receive_sticker);
      sKeys.put("layout/adapter_receive_tel_0", R.layout.adapter_receive_tel);
      sKeys.put("layout/adapter_receive_txt_0", R.layout.adapter_receive_txt);
      sKeys.put("layout/adapter_receive_vr_0", R.layout.adapter_receive_vr);
      sKeys.put("layout/adapter_receive_zm_0", R.layout.adapter_receive_zm);
      sKeys.put("layout/adapter_send_audio_0", R.layout.adapter_send_audio);
      sKeys.put("layout/adapter_send_housecard_0", R.layout.adapter_send_housecard);
      sKeys.put("layout/adapter_send_image_0", R.layout.adapter_send_image);
      sKeys.put("layout/adapter_send_location_0", R.layout.adapter_send_location);
      sKeys.put("layout/adapter_send_sticker_0", R.layout.adapter_send_sticker);
      sKeys.put("layout/adapter_send_tel_0", R.layout.adapter_send_tel);
      sKeys.put("layout/adapter_send_txt_0", R.layout.adapter_send_txt);
      sKeys.put("layout/adapter_send_virtualhousecard_0", R.layout.adapter_send_virtualhousecard);
      sKeys.put("layout/adapter_send_vr_0", R.layout.adapter_send_vr);
      sKeys.put("layout/adapter_tip_0", R.layout.adapter_tip);
      sKeys.put("layout/adapter_tipwithtext_0", R.layout.adapter_tipwithtext);
      sKeys.put("layout/adapter_unknow_attachment_0", R.layout.adapter_unknow_attachment);
      sKeys.put("layout/fragment_nimchatlist_0", R.layout.fragment_nimchatlist);
      sKeys.put("layout/fragment_nimcontact_0", R.layout.fragment_nimcontact);
      sKeys.put("layout/fragment_nimconversation_0", R.layout.fragment_nimconversation);
      sKeys.put("layout/fragment_nimconversationhistory_0", R.layout.fragment_nimconversationhistory);
      sKeys.put("layout/nim_message_activity_text_layout_0", R.layout.nim_message_activity_text_layout);
      sKeys.put("layout/view_msgitem_avatar_0", R.layout.view_msgitem_avatar);
      sKeys.put("layout/view_msgitem_date_0", R.layout.view_msgitem_date);
      sKeys.put("layout/view_msgitem_display_name_0", R.layout.view_msgitem_display_name);
      sKeys.put("layout/view_msgitem_house_0", R.layout.view_msgitem_house);
      // This is the last of the 44 tag entries. It pairs with case 44 and with the final put in
      // INTERNAL_LAYOUT_ID_LOOKUP, so all three tables end on the same layout.
      sKeys.put("layout/view_msgitem_send_oper_0", R.layout.view_msgitem_send_oper);
    }
  }
}
