// Stand-in for Transferee's ProgressPieIndicator (com.hitomi.tilibrary, not served here): the loading
// indicator a TransferConfig names; the stand-in's images appear when Glide has them, with no
// progress drawn.
package com.hitomi.tilibrary.style.progress;

public class ProgressPieIndicator {
}
