/*
 * Holds integer string ID constants for the fitting guide's texts, grouped by name prefix:
 * category, cup fit, result, size selection, underbust fit, and the cup and underbust detail
 * texts. From braFittingGuide_category_button down, each value is one more than the one before,
 * running from 2131951683 to 2131951721 across 39 fields. app_commit_id has the same value as the
 * field of that name in the other R$string classes.
 */
package com.ralnenix.blossom.brafittingguide;

public final class R$string {
  public static int app_commit_id = 2131951660;

  public static int braFittingGuide_category_button = 2131951683;

  public static int braFittingGuide_category_title = 2131951684;

  public static int braFittingGuide_contentDescription_closeButton = 2131951685;

  public static int braFittingGuide_contentDescription_infoButton = 2131951686;

  public static int braFittingGuide_cupFit_cupFitTitle = 2131951687;

  public static int braFittingGuide_cupFit_title_buttonNextStep = 2131951688;

  /**
   * Cup detail texts come as header and body pairs for loose, tight and well, so each header has a
   * text field with the same suffix.
   */
  public static int braFittingGuide_cup_details_header_loose = 2131951689;

  public static int braFittingGuide_cup_details_header_tight = 2131951690;

  public static int braFittingGuide_cup_details_header_well = 2131951691;

  public static int braFittingGuide_cup_details_text_loose = 2131951692;

  public static int braFittingGuide_cup_details_text_tight = 2131951693;

  public static int braFittingGuide_cup_details_text_well = 2131951694;

  public static int braFittingGuide_result_contentDescription_mainImage = 2131951695;

  public static int braFittingGuide_result_details_cup = 2131951696;

  public static int braFittingGuide_result_details_header = 2131951697;

  public static int braFittingGuide_result_details_strap = 2131951698;

  public static int braFittingGuide_result_details_title = 2131951699;

  public static int braFittingGuide_result_details_underbust = 2131951700;

  public static int braFittingGuide_result_inspired = 2131951701;

  public static int braFittingGuide_result_show_matching_products = 2131951702;

  public static int braFittingGuide_result_store = 2131951703;

  public static int braFittingGuide_result_title = 2131951704;

  public static int braFittingGuide_sizeSelection_braCupSizeTitle = 2131951705;

  public static int braFittingGuide_sizeSelection_contentDescription_sizeSelectionImage = 2131951706;

  public static int braFittingGuide_sizeSelection_cupSize = 2131951707;

  public static int braFittingGuide_sizeSelection_title_buttonMeasure = 2131951708;

  public static int braFittingGuide_sizeSelection_title_buttonNextStep = 2131951709;

  public static int braFittingGuide_sizeSelection_underbustSize = 2131951710;

  /**
   * The three underbust fit options use the same loose, tight and well suffixes as the underbust
   * detail pairs below.
   */
  public static int braFittingGuide_underBustFit_loose = 2131951711;

  public static int braFittingGuide_underBustFit_tight = 2131951712;

  public static int braFittingGuide_underBustFit_title_buttonNextStep = 2131951713;

  public static int braFittingGuide_underBustFit_underBustFitTitle = 2131951714;

  public static int braFittingGuide_underBustFit_well = 2131951715;

  public static int braFittingGuide_underbust_details_header_loose = 2131951716;

  public static int braFittingGuide_underbust_details_header_tight = 2131951717;

  public static int braFittingGuide_underbust_details_header_well = 2131951718;

  public static int braFittingGuide_underbust_details_text_loose = 2131951719;

  public static int braFittingGuide_underbust_details_text_tight = 2131951720;

  public static int braFittingGuide_underbust_details_text_well = 2131951721;

  /**
   * The private constructor keeps the class from being instantiated, so all access goes through
   * the static fields.
   */
  private R$string() {
  }
}
