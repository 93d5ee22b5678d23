// Stand-in for the Tencent effect player's resource source (not served): where the view asks for
// the images and texts that a mixed animation shows.
package com.tencent.tcmediax.tceffectplayer.api.mix;

import java.util.List;

public interface IFetchResource {
    void fetchImage(Resource resource, IFetchResourceImgResult result);

    void fetchText(Resource resource, IFetchResourceTxtResult result);

    void releaseResource(List<Resource> resources);
}
