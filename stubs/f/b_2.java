// Stand-in for activity's ActivityResultContracts (obfuscated name f.b_2): kind 1 RequestMultiplePermissions
// (result: a Map of permission to Boolean), kind 0 GetMultipleContents (input a MIME type; result: a List of Uri).
package f;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    public void start(Activity activity, int requestCode, Object input) {
        if (kind == 1) {
            // Always asks the activity, unlike the library contract, which answers at once without
            // a dialog when every permission is already granted.
            activity.requestPermissions((String[]) input, requestCode);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType((String) input).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static Map<String, Boolean> permissionsResult(String[] permissions, int[] grants) {
        Map<String, Boolean> out = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length; i++) out.put(permissions[i], grants[i] == 0);
        return out;
    }

    public static List<Uri> contentResult(int resultCode, Intent data) {
        List<Uri> out = new ArrayList<>();
        if (resultCode != Activity.RESULT_OK || data == null) return out;
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) out.add(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            out.add(data.getData());
        }
        return out;
    }
}
