/*
 * Holds one shared document Configuration whose constructor sets four detection modes, and maps a
 * capture's quality results to a warning string resource id.
 */
package util.codec;

import com.galtador.idv.sdk.doc.api.CaptureResult;
import com.galtador.idv.sdk.doc.api.Configuration;

/**
 * 문서 캡처 품질 검사 설정과 경고 문자열 리소스 매핑
 */
public final class DocQualityConfig extends Configuration
{
  public static DocQualityConfig  instance = new DocQualityConfig();

  private DocQualityConfig()
  {
    // Blur and glare are set to 0, darkness and photocopy to -1; other qualityChecks fields keep
    // what Configuration gives them.
    qualityChecks.blurDetectionMode         = 0;
    qualityChecks.darknessDetectionMode     = -1;
    qualityChecks.glareDetectionMode        = 0;
    qualityChecks.photocopyDetectionMode    = -1;
  }

  // Returns the string resource id of the first failed check, or 0.
  public static int getErrorResId(CaptureResult.QualityCheckResults results)
  {
    // The first false flag wins, so results with both blur and glare false yield the blur id; the
    // all flag is consulted last.
    if (!results.noFocused)     return 2131689665;
    if (!results.blur)          return 2131689662;
    if (!results.contrast)      return 2131689663;
    if (!results.darkness)      return 2131689664;
    if (!results.glare)         return 2131689666;
    if (!results.photocopy)     return 2131689667;
    if (!results.all)           return 2131689661;

    return 0;
  }

  @Override
  public String toString()
  {
    return "";
  }
}
