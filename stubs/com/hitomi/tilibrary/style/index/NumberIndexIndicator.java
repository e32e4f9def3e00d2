// Stand-in for Transferee's NumberIndexIndicator (com.hitomi.tilibrary, not served here): with it,
// Transferee shows "position/count" over the images.
package com.hitomi.tilibrary.style.index;

public class NumberIndexIndicator {
}
