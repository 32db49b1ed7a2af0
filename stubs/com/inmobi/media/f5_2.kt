// Stand-in for the InMobi SDK's logger interface (obfuscated name f5).
package com.inmobi.media

interface f5_2
