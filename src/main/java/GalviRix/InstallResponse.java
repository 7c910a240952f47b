/*
 * Response shape for install data. InstallInfo holds a flag, a string, a list of Items and three
 * numeric fields, and merge folds a newer InstallInfo into an existing one. Sentinel defaults mark
 * which numeric fields the incoming object actually carries. Each Item is identified by its id
 * alone and can expire by time.
 */
package GalviRix;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallResponse extends api.BaseResponse<InstallResponse.Data>
{
    public static class Data
    {
        @vyPo0XI_cakemerge.FieldName("")
        public InstallInfo YiaEdjt_cakemerge;
    }

    public static class Item
    {
        @vyPo0XI_cakemerge.FieldName("")
        public int count;
        @vyPo0XI_cakemerge.FieldName("")
        public String fR32ajF_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public String id;
        @vyPo0XI_cakemerge.FieldName("")
        public String name;
        @vyPo0XI_cakemerge.FieldName("")
        public int qMh3XAC_cakemerge;

        public boolean isValid()
        {
            // 0 counts as always valid
            if(qMh3XAC_cakemerge == 0)
            {
                return true;
            }
            // A nonzero value is scaled by 1000 as a long, so no int overflow occurs, then
            // compared with TimeManager's current time: 1700 gives 1,700,000, valid while the
            // current time is below that.
            return qMh3XAC_cakemerge * 1000L > manager.TimeManager.getInstance().getCurrentTime();
        }

        /**
         * Equality uses only id: two Items with the same id but different counts are equal, and
         * two null ids are also equal.
         */
        public boolean equals(Object other)
        {
            if(this == other)
            {
                return true;
            }
            if(other == null || getClass() != other.getClass())
            {
                return false;
            }
            return TextUtils.equals(((Item)other).id, id);
        }

        public int hashCode()
        {
            // Matches equals: the same id gives the same hash, and a null id hashes to 0.
            return id != null ? id.hashCode() : 0;
        }
    }

    /**
     * The defaults MIN_VALUE, 0 and -1 act as "not set" markers that merge checks before copying.
     */
    public static class InstallInfo
    {
        @vyPo0XI_cakemerge.FieldName("")
        public boolean cNEdoGM_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public String fR32ajF_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public List<Item> yP28fA3_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public int DYuM2OO_cakemerge = Integer.MIN_VALUE;
        @vyPo0XI_cakemerge.FieldName("")
        public float Jl0TxHO_cakemerge = 0;
        @vyPo0XI_cakemerge.FieldName("")
        public float v0iAVEe_cakemerge = -1;

        // Takes over the values set in incoming; the flag comes from jsonObject when one is given
        public void merge(InstallInfo incoming, JSONObject jsonObject)
        {
            // A null incoming list keeps the current one; an empty list still replaces it.
            if(incoming.yP28fA3_cakemerge != null)
            {
                yP28fA3_cakemerge = incoming.yP28fA3_cakemerge;
            }
            if(incoming.DYuM2OO_cakemerge != Integer.MIN_VALUE)
            {
                DYuM2OO_cakemerge = incoming.DYuM2OO_cakemerge;
            }
            // Zero is the unset marker, so merge can never reset this field back to 0.
            if(incoming.Jl0TxHO_cakemerge != 0)
            {
                Jl0TxHO_cakemerge = incoming.Jl0TxHO_cakemerge;
            }
            if(jsonObject != null)
            {
                try
                {
                    // getBoolean throws JSONException when the key is missing or not a boolean;
                    // the exception is printed and the flag stays as it was.
                    boolean jsResultValue = jsonObject.getBoolean(RenbeMex.StringDecoder.decode(new byte[]{}, ""));
                    if(jsResultValue != cNEdoGM_cakemerge)
                    {
                        cNEdoGM_cakemerge = jsResultValue;
                    }
                } catch(JSONException e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                // Without JSON the flag can only go from false to true: current false with
                // incoming true gives true, and current true stays true whatever arrives.
                if(!cNEdoGM_cakemerge)
                {
                    if(incoming.cNEdoGM_cakemerge != cNEdoGM_cakemerge)
                    {
                        cNEdoGM_cakemerge = incoming.cNEdoGM_cakemerge;
                    }
                }
            }
            // Negative values, including the -1 default, leave the current value.
            if(incoming.v0iAVEe_cakemerge >= 0)
            {
                v0iAVEe_cakemerge = incoming.v0iAVEe_cakemerge;
            }
        }
    }
}
